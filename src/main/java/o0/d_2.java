/*
 * Adapter standing in for many single-method callbacks: the constructor stores a case number in q
 * and a captured object in r, and each interface method casts r to the type its case handles.
 * Methods shared by several callbacks switch on q to pick a branch, and the rest ignore q. The
 * cases include cursor rows reported as dropped events, refreshes and toolbar actions in
 * fragments, location permission results and map taps. Others cover content committed by an input
 * method, campaign eligibility, and loading a packed weights file that is renamed and handed to
 * the entries of a captured list.
 */
package o0;

import ad.k_2;

import android.content.ClipData;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import categories.CategoriesRefreshJob;

import com.canhub.cropper.CropOverlayView;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.filter2.FilterStore;

import g5.s_2;
import g5.u_2;

import i1.m_2;
import i1.v_2;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import l0.f0_2;

import l9.d0_2;
import l9.j0_2;

import map.LocationPickerMap;

import n5.p;

import navigation.NavControllerExtensions;

import nu.veldezo.move.core.feature.categories.CategoriesFragment;
import nu.veldezo.move.core.feature.categories.CategoriesViewModel;
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment;
import nu.veldezo.move.core.feature.filter_activities.form.models.MoveActivityFilter;
import nu.veldezo.move.core.feature.filter_activities.pick_location.FilterPickLocationFragment;
import nu.veldezo.move.core.feature.profile.TourProfileFragment;
import nu.veldezo.move.core.feature.schedule.ScheduleFragment;
import nu.veldezo.move.core.feature.schedule.ScheduleViewModel;
import nu.veldezo.move.core.feature.search_activities.SearchActivitiesFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import schedule.ScheduleRefreshJob;

import search.FilterSearchDirections;

import zc.l_2;

public final class d_2 implements g_2, CropOverlayView.b_2, FeatureManager.a_2, k4.g_2.a_2,
        androidx.activity.result.b_2, o5.a_2.a_3, p.a_2, yb.e_2, yb.d_2, b7.d_2, q9.a_2.a_3, ub.f, d0_2.b_2,
        SwipeRefreshLayout.f, Toolbar.OnMenuItemClickListener, r6.a_2.f {

    public final int q;

    public final Object r;

    /**
     * The pair must match: r has to be the type that the branch chosen by kind casts to, or the
     * cast throws ClassCastException when the callback fires.
     */
    public d_2(int kind, Object self) {
        this.q = kind;
        this.r = self;
    }

    @Override
    public final void a(q9.b_2 provider) {
        j0_2 _self = (j0_2) this.r;
        _self.getClass();
        _self.a = provider.get();
    }

    @Override
    public final Object apply(Object param1) {
        switch (this.q) {
            case 9: {
                p _self = (p) this.r;
                Cursor _e = (Cursor) param1;

                _self.getClass();

                // Each row supplies an int from column 0 and a string from column 1, and each row
                // is reported to the target with the MESSAGE_TOO_OLD reason.
                while (_e.moveToNext()) {
                    int uid = _e.getInt(0);
                    String str = _e.getString(1);

                    _self.m(uid, LogEventDropped.Reason.MESSAGE_TOO_OLD, str);
                }

                return null;
            }
            default: {
                b7.h_2 _self = (b7.h_2) this.r;
                Throwable _e = (Throwable) param1;

                // Throwables that are not Exceptions, such as Errors, are wrapped in
                // RuntimeException so that the target's handler, which takes Exception, receives
                // every failure.
                if (_e instanceof Exception) {
                    _self.a((Exception) _e);
                } else {
                    _self.a(new RuntimeException(_e));
                }

                return ec.d_2.q;
            }
        }
    }

    @Override
    public final void d(Object result) {
        switch (this.q) {
            case 4: {
                l_2 function = (l_2) this.r;
                androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) result;
                k_2.f(function, "$tmp0");

                function.m(activityResult);
                return;
            }
            default: {
                FilterPickLocationFragment _self = (FilterPickLocationFragment) this.r;
                Map<String, Boolean> _e = (Map<String, Boolean>) result;
                k_2.f(_self, "this$0");

                Boolean _b = Boolean.FALSE;
                // Result of a multi-permission request: the last location is fetched if fine, or
                // else coarse, location was granted, and a missing key counts as denied through
                // the FALSE default.
                if (_e.getOrDefault("android.permission.ACCESS_FINE_LOCATION", _b)) {
                    _self.fetchLastLocation();
                } else if (_e.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", _b)) {
                    _self.fetchLastLocation();
                }
            }
        }
    }

    /**
     * Map click: the camera moves to the tapped point, an existing circle is given that point, and
     * onLatLngPicked receives it last. A RemoteException from the circle is rethrown unchecked as
     * RuntimeRemoteException, so the listener is skipped in that case.
     */
    @Override
    public final void e(LatLng _latlng) {
        LocationPickerMap _self = (LocationPickerMap) this.r;
        k_2.f(_self, "this$0");
        k_2.f(_latlng, "position");
        _self.animateCamera(_latlng);
        t6.b_2 circle = _self.circle;
        if (circle != null) {
            try {
                circle.a.O(_latlng);
            } catch (RemoteException _e) {
                throw new RuntimeRemoteException(_e);
            }
        }
        _self.onLatLngPicked.m(_latlng);
    }

    @Override
    public final void f(boolean b) {
        String _string = (String) this.r;
        // Acts only when b is true. The object built from the string in r must have non-null b and
        // c before it is passed on, and any exception from building or passing it is swallowed.
        if (b) {
            try {
                w4.a_2 _a = new w4.a_2(_string);
                if (_a.b == null || _a.c == null) {
                    b = false;
                }
                if (b) {
                    g6.a_2.U0(_a.a, _a.toString());
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public final void g() {
        // Swipe refresh: q 16 hands a new CategoriesRefreshJob on the categories view model to
        // z4.b_2.I, and any other q does the same with a ScheduleRefreshJob.
        switch (this.q) {
            case 16: {
                CategoriesFragment _self = (CategoriesFragment) this.r;
                k_2.f(_self, "this$0");

                CategoriesViewModel _vm = _self.getViewModel();
                z4.b_2.I(n8.a_2.G(_vm), null, null, new CategoriesRefreshJob(_vm, null), 3);
                break;
            }
            default: {
                ScheduleFragment _self = (ScheduleFragment) this.r;
                k_2.f(_self, "this$0");

                ScheduleViewModel _vm = _self.getViewModel();
                z4.b_2.I(n8.a_2.G(_vm), null, null, new ScheduleRefreshJob(_vm, null), 3);
            }
        }
    }

    @Override
    public final void h(Exception _e) {
        ec.c_2.a_2 _b = (ec.c_2.a_2) (ub.i_2) this.r;
        _b.b(_e);
        _b.a();
    }

    @Override
    public final void i(dc.c_2.b_2 _b) {
        n9.j_2 _self = (n9.j_2) this.r;
        _self.a.getClass();
    }

    /**
     * Loads a packed weights file laid out as a 4-byte little-endian header length, then header
     * text holding a JSON object that maps tensor names to shapes, then each tensor's float32 data
     * in sorted name order. The tensors are then renamed, wrapped in an l4.b_2 and passed to each
     * entry of the captured list.
     */
    @Override
    public final void b(File file) {
        List _slaves = (List) this.r;
        k_2.f(_slaves, "$slaves");
        k_2.f(file, "file");
        HashMap<String, l4.a_2> weights;
        parsing: {
            if (!v4.a_2.b(l4.d_2.class)) {
                try {
                    InputStream stream = new FileInputStream(file);
                    // available() gives the remaining bytes of the file, so the whole file is read
                    // into memory at once.
                    int available = stream.available();
                    DataInputStream dataStream = new DataInputStream(stream);
                    byte[] bytes = new byte[available];
                    dataStream.readFully(bytes);
                    dataStream.close();
                    if (available >= 4) {
                        // The file starts with the length of a JSON header holding the tensor shapes
                        ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                        headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        int headerLength = headerBuffer.getInt();
                        // offset is where tensor data starts, so a 40-byte header gives offset 44.
                        int offset = headerLength + 4;
                        if (available >= offset) {
                            String header = new String(bytes, 4, headerLength, id.a_2.b);
                            JSONObject shapes = new JSONObject(header);
                            JSONArray names = shapes.names();
                            int length = names.length();
                            String[] keys = new String[length];
                            for (int k = 0; k < length; k++) {
                                keys[k] = names.getString(k);
                            }
                            // The data must follow sorted name order: with tensors named bias and
                            // weight, the floats for bias come first.
                            if (length > 1) {
                                Arrays.sort(keys);
                            }
                            weights = new HashMap<>();
                            int index = 0;
                            while (true) {
                                // Normal exit: break parsing skips the null assignment below and
                                // keeps the filled map.
                                if (index >= length) {
                                    break parsing;
                                }
                                String key = keys[index];
                                index++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = shapes.getJSONArray(key);
                                int dimensions = shapeArray.length();
                                int[] shape = new int[dimensions];
                                // size is the product of the dimensions, so shape [3, 4] gives 12
                                // floats and a byteCount of 48 at 4 bytes each.
                                int size = 1;
                                for (int dim = 0; dim < dimensions; dim++) {
                                    shape[dim] = shapeArray.getInt(dim);
                                    size *= shape[dim];
                                }
                                int byteCount = size * 4;
                                int end = offset + byteCount;
                                // A tensor running past the end of the file stops the loop, and
                                // control then reaches the null assignment. A truncated file
                                // therefore yields no weights at all rather than a partial set.
                                if (end > available) {
                                    break;
                                }
                                ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                l4.a_2 tensor = new l4.a_2(shape);
                                dataBuffer.asFloatBuffer().get(tensor.c, 0, size);
                                weights.put(key, tensor);
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable e) {
                    v4.a_2.a(l4.d_2.class, e);
                }
            }
            // Reached when parsing is skipped, when the file is shorter than 4 bytes or than its
            // header, when a tensor is truncated, or when an exception is caught.
            weights = null;
        }
        HashMap<String, l4.a_2> renameMap = null;
        // Names found as keys in l4.b_2.m are replaced by their mapped value, and other names are
        // kept. A key mapped to null drops the whole rename, so no tag is built.
        if (weights != null) {
            renameMap = new HashMap<>();
            Map _renamedVariableNames;
            if (v4.a_2.b(l4.b_2.class)) {
                _renamedVariableNames = null;
            } else {
                try {
                    _renamedVariableNames = l4.b_2.m;
                } catch (Throwable e) {
                    v4.a_2.a(l4.b_2.class, e);
                    _renamedVariableNames = null;
                }
            }
            for (Map.Entry<String, l4.a_2> entry : weights.entrySet()) {
                String _renamed = entry.getKey();
                if (_renamedVariableNames.containsKey(entry.getKey())) {
                    _renamed = (String) _renamedVariableNames.get(entry.getKey());
                    if (_renamed == null) {
                        renameMap = null;
                        break;
                    }
                }

                renameMap.put(_renamed, entry.getValue());
            }
        }

        l4.b_2 _updatedTag = null;
        if (renameMap != null) {
            try {
                // A failure while building the tag leaves it null, so no entry is updated.
                _updatedTag = new l4.b_2(renameMap);
            } catch (Exception e) {}
        }

        if (_updatedTag != null) {
            // For each entry, the rule file is named by c_2.c from the entry's a and d fields.
            // When c holds data and that file is absent, a k4.g_2 task runs with the data, the
            // file and cb. Otherwise cb receives the file at once, even if the file does not
            // exist.
            for (ModelManager.a_2 _master : (List<ModelManager.a_2>) _slaves) {
                String _rule = androidx.constraintlayout.motion.widget.c_2.c(
                        new StringBuilder().append(_master.a).append('_'), _master.d, "_rule");
                f4.b_2 cb = new f4.b_2(_master, 1, _updatedTag);
                File _file = new File(l4.d_2.a(), _rule);
                String _data = _master.c;
                if (_data != null && !_file.exists()) {
                    new k4.g_2(_data, _file, cb).execute(new String[0]);
                } else {
                    cb.b(_file);
                }
            }
        }
    }

    @Override
    public final Object c() {
        // q 5 returns the target's b(), while q 6 and the default act on the target and return
        // null.
        switch (this.q) {
            case 5: {
                n5.d_2 _self = (n5.d_2) this.r;
                return _self.b();
            }
            case 6: {
                m5.f _self = (m5.f) this.r;
                _self.i.i();
                break;
            }
            default: {
                m5.h_2 _self = (m5.h_2) this.r;
                for (s_2 generation : _self.b.C()) {
                    _self.c.b(generation, 1);
                }
            }
        }
        return null;
    }

    public final void j(byte[] bytes) {
        // The bytes are wrapped in an event at DEFAULT priority and handed to the transport held
        // in r.
        d5.e_2 _transport = (d5.e_2) this.r;
        d5.a_2 event = new d5.a_2<>(bytes, Priority.DEFAULT);
        ((u_2) _transport).a(event);
    }

    /**
     * Commits content from an input method to the view held in r. Returns true only when f0_2.g
     * gives back null for the built payload, and returns false when the permission request fails.
     */
    public final boolean k(j_2 _e, int flags, Bundle extras) {
        boolean result;
        commit: {
            InputContentInfo info;
            View _view = (View) this.r;
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 25 and later, flag bit 1 asks for read permission first. If that call throws,
            // a warning is logged and nothing is inserted.
            if (sdkInt >= 25 && (flags & 1) != 0) {
                try {
                    _e.a.b();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    result = false;
                    break commit;
                }

                info = (InputContentInfo) _e.a.e();

                // The content info goes into a copy of extras, so the caller's Bundle is left
                // unchanged, or into a new Bundle when none was given.
                if (extras == null) {
                    extras = new Bundle();
                } else {
                    extras = new Bundle(extras);
                }

                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
            }

            ClipData clipData = new ClipData(_e.a.d(), new ClipData.Item(_e.a.a()));
            l0.e_2.b_2 builder;
            // The builder class depends on the API level, with 31 and later using a_2 and older
            // levels c_2, each given the same clip and the value 2.
            if (sdkInt >= 31) {
                builder = new l0.e_2.a_2(clipData, 2);
            } else {
                builder = new l0.e_2.c_2(clipData, 2);
            }

            builder.a(_e.a.c());
            builder.setExtras(extras);
            result = f0_2.g(_view, builder.build()) == null;
        }

        return result;
    }

    /**
     * Campaign eligibility: with an end time set, a campaign qualifies until that time. With end
     * time 0 it qualifies while the cache file is missing or was last modified less than a day
     * ago, so a file written at 1,000 ms keeps it eligible until 86,401,000 ms.
     */
    @Override
    public final boolean test(Object campaign) {
        l9.f _self = (l9.f) this.r;
        da.e_2 _campaign = (da.e_2) campaign;
        _self.getClass();

        long _endTime = _campaign.w();
        long _currentTime = _self.c.a();
        File _cacheFile = new File(_self.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");

        if (_endTime != 0L) {
            if (_currentTime < _endTime) {
                return true;
            }
        } else {
            if (!_cacheFile.exists()) {
                return true;
            }

            long _lastModified = _cacheFile.lastModified();

            if (_currentTime < _lastModified + TimeUnit.DAYS.toMillis(1L)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        boolean consumed;
        switch (this.q) {
            case 17: {
                FilterActivitiesFragment _self = (FilterActivitiesFragment) this.r;
                k_2.f(_self, "this$0");

                // Reset puts a new filter built from null arguments into the store and publishes
                // it through filterState, so observers receive the cleared state.
                consumed = false;
                if (menuItem.getItemId() == nu.veldezo.move.blijvansport.R.id.menu_item_reset) {
                    FilterStore store = _self.getViewModel().filterStore;
                    store.getClass();
                    MoveActivityFilter filter = new MoveActivityFilter(null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, 32767, null);
                    store.filter = filter;
                    store.filterState.setValue(filter);
                    consumed = true;
                }
                break;
            }
            case 20: {
                TourProfileFragment _self = (TourProfileFragment) this.r;
                k_2.f(_self, "this$0");

                consumed = false;
                // Settings navigation happens only when the current destination has the action and
                // is not already its target, so repeated taps don't stack copies. The click counts
                // as handled either way.
                if (menuItem.getItemId() == nu.veldezo.move.blijvansport.R.id.settings) {
                    m_2 _controller = (m_2) _self.navigator.getValue();
                    Bundle arguments = new Bundle();
                    k_2.f(_controller, "<this>");

                    v_2 _currentDest = _controller.g();
                    if (_currentDest != null) {
                        i1.e_2 action = _currentDest.n(nu.veldezo.move.blijvansport.R.id.action_profile_to_settings);

                        if (action != null) {
                            v_2 destination = _controller.g();
                            if (!(destination != null && destination.x_2 == action.a)) {
                                _controller.l(nu.veldezo.move.blijvansport.R.id.action_profile_to_settings, arguments, null);
                            }
                        }
                    }

                    consumed = true;
                }
                break;
            }
            default: {
                SearchActivitiesFragment _self = (SearchActivitiesFragment) this.r;
                k_2.f(_self, "this$0");

                consumed = false;
                if (menuItem.getItemId() == nu.veldezo.move.blijvansport.R.id.menu_item_search) {
                    MoveActivityFilter filter = (MoveActivityFilter) _self.getViewModel().filter.d();

                    // An empty filter is used when the view model holds none, so navigation to
                    // search always gets a non-null filter.
                    if (filter == null) {
                        filter = new MoveActivityFilter(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32767, null);
                    }

                    NavControllerExtensions.navigate((m_2) _self.navController.getValue(), new FilterSearchDirections(filter));
                    consumed = true;
                }
            }
        }
        return consumed;
    }
}
