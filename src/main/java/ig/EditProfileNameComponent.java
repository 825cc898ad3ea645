package ig;

/**
 * EditProfileNameFragment's members injector. The fragment component implements it, and the Hilt base calls it once,
 * on the first attach (the fragment has no @Inject fields).
 */
public interface EditProfileNameComponent {
    void injectEditProfileNameFragment();
}
