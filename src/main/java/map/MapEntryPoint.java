package map;

/**
 * MapFragment's members injector. The fragment component implements it, and Hilt_MapFragment calls
 * it once, on the first attach (the fragment has no @Inject fields).
 */
public interface MapEntryPoint {
    void injectMapFragment();
}
