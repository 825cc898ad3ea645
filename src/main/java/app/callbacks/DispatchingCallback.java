/*
 * Merges many unrelated callback bodies into one class: each instance stores an integer kind and a
 * target object, and the interface method that gets invoked, together with kind, picks which body
 * runs. Each body first casts target (and usually its argument) to the type it needs, so the kind
 * and target given to the constructor must match the branch or the first cast throws
 * ClassCastException. Methods that do not switch on kind ignore it and always cast target the same
 * way. The class holds no state beyond these two final fields, so an instance can be reused for
 * repeated callbacks.
 */
package app.callbacks;

import app.listeners.OnboardingPagerAdapter;
import app.runnables.DispatchingRunnable;
import app.tasks.DispatchingListener;

import ad.j_2;
import ad.k_2;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.login.LoginClient;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inappmessaging.CommonTypesProto$TriggeringCondition;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.protobuf.u_2;

import ea.c_2;

import i1.v_2;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.collections.o_2;

import l9.d0_2;
import l9.f0_2;
import l9.g0_2;
import l9.m0_2;
import l9.p0_2;
import l9.s_2;
import l9.t0_2;
import l9.u0;

import m0.d_2;

import n5.p;
import n5.t_2;

import nu.veldezo.move.blijvansport.R;
import nu.veldezo.move.core.feature.filter_activities.select_items.FilterListViewModel;
import nu.veldezo.move.core.feature.filter_activities.select_items.FilterSelectItemsFragment;
import nu.veldezo.move.core.feature.map.MapFragment;
import nu.veldezo.move.core.feature.notifications.NotificationsFragment;
import nu.veldezo.move.core.feature.notifications.NotificationsViewModel;
import nu.veldezo.move.core.feature.profile.LoggedInProfileFragment;
import nu.veldezo.move.core.feature.recent_activities.RecentActivitiesFragment;
import nu.veldezo.move.core.feature.recent_activities.RecentActivitiesViewModel;
import nu.veldezo.sportid.register.RegisterActivity;

import ub.h_2;

import w7.g_2;

import w9.n_2;

import x8.f;

import xh.m_2;

import yb.e_2;

import notifications.NotificationsLoader;
import ui.recent_activities.RetrieveAllCoroutine;

public final class DispatchingCallback
        implements g_2.b_2, LoginClient.c_2, o5.a_2.a_3, p.a_2, d_2, yb.a_2, e_2, b7.e_2, yb.d_2, b7.a_2,
        r6.a_2.e_2, r6.a_2.c_2, Toolbar.OnMenuItemClickListener, c_2.b_2, ActivityResultCallback,
        SwipeRefreshLayout.OnRefreshListener, m_2.b_2, yb.c_2 {

    // Selects which of the merged callbacks this instance performs.
    public final int kind;
    /**
     * Owner object each body acts on; its required type depends on both the invoked method and
     * kind, e.g. a MapFragment for onActivityResult with kind 18.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatched pair only fails later, when the
     * callback fires and the cast runs.
     */
    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(t6.d_2 it) {
        ga.d_2 this_ = (ga.d_2) target;
        int[] mapping = ga.d_2.q;
        this_.getClass();
    }

    /**
     * Kind 0 and kind 1 have their own bodies; any other kind falls to the default body, which
     * expects a p0_2 owner.
     */
    @Override
    public void accept(Object arg) {
        Object owner = target;

        switch (kind) {

            case 0: {
                s_2 this_ = (s_2) owner;
                da.b_2 it = (da.b_2) arg;

                this_.getClass();
                // Replaces the owner's field b with the value h_2.e builds from the argument,
                // discarding whatever was stored before.
                this_.b = h_2.e(it);
                break;
            }

            case 1: {
                u0 this_1 = (u0) owner;
                da.e_2 it1 = (da.e_2) arg;

                // Once b is true the whole body is skipped, so after a device is flagged no more
                // counting or scanning happens on later calls.
                if (!this_1.b) {
                    if (this_1.c) {
                        // While c is true, each call adds one to d; when d reaches 5 (for example
                        // going from 4 to 5), c is cleared and "fresh_install" is saved as false,
                        // so later calls stop counting.
                        int i = this_1.d + 1;
                        this_1.d = i;
                        if (i >= 5) {
                            this_1.c = false;
                            t0_2 settings = this_1.a;
                            settings.b("fresh_install", false);
                        }
                    }
                    // Scans the argument's content list and stops at the first entry whose x() is
                    // true, setting b, saving "test_device" as true and logging once; entries
                    // after that match are not examined.
                    Iterator<CampaignProto$ThickContent> it2 = it1.x().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        if (it2.next().x()) {
                            this_1.b = true;
                            t0_2 settings = this_1.a;
                            settings.b("test_device", true);
                            j_2.n("Setting this device as a test device");
                            break;
                        }
                    }
                }
                break;
            }

            default: {
                p0_2 this_2 = (p0_2) owner;
                m0_2 it3 = (m0_2) arg;

                m0_2 sharedMessage = p0_2.d;
                this_2.getClass();
                // Same pattern as kind 0, but the derived value goes into the owner's field c.
                this_2.c = h_2.e(it3);
            }
        }
    }

    /**
     * Any throwable from a branch, including checked IOException from the network code, is caught
     * at the end and rethrown unchanged through sneakyThrow, so it escapes although apply declares
     * none.
     */
    @Override
    public Object apply(Object arg) {
        try {
            Object owner = target;
            switch (this.kind) {
                default: {
                    p0_2 this_ = (p0_2) owner;
                    m0_2 message = (m0_2) arg;

                    g0_2 client = this_.a;
                    client.getClass();
                    // Returns a new wrapper around the owner's client and the message, built with
                    // a follow-up callback that holds the owner and the same message.
                    return new cc.f(new cc.d_2(new f0_2(client, message)), Functions.d, new OnboardingPagerAdapter(this_, 11, message));
                }

                case 2: {
                    e5.b_2 backend = (e5.b_2) owner;
                    e5.b_2.a_2 request = (e5.b_2.a_2) arg;
                    backend.getClass();
                    // Kind 2 performs a single POST for the request and turns the outcome into a
                    // result holding a status code, an optional redirect URL and a long value.
                    URL url = request.a;
                    String requestTag = k5.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(requestTag, 4)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's field g.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed here; a 301, 302 or 307 is handed back with its
                    // Location URL so the caller decides whether to resend.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.6"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is added only when request.c is non-null; other headers
                    // are always sent.
                    String apiKey = request.c;
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Writes the request body as gzip-compressed JSON.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         GZIPOutputStream stream = new GZIPOutputStream(outputStream)) {
                        x8.d_2 dataEncoder = backend.a;
                        f5.g_2 body = request.b;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        x8.e_2 config = dataEncoder.a;
                        // The writer wraps the gzip stream but is never closed, so the explicit
                        // flush is what pushes buffered characters into the gzip stream before
                        // try-with-resources closes it; without it the end of the body could be
                        // lost.
                        f encoder = new f(writer, config.a, config.b, config.c, config.d);
                        encoder.f(body);
                        encoder.h();
                        encoder.b.flush();
                    } catch (UnknownHostException | ConnectException e2) {
                        k5.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e2);
                        return new e5.b_2.b_3(500, null, 0L);
                    } catch (EncodingException | IOException e3) {
                        k5.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e3);
                        return new e5.b_2.b_3(400, null, 0L);
                    }
                    // Failures from getResponseCode onward are not mapped to a status here; they
                    // leave through the outer catch and sneakyThrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    Integer statusCode = Integer.valueOf(responseCode);
                    String statusTag = k5.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", statusCode));
                    }
                    k5.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    k5.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: 200 reads the body and returns (200, null, value read); 404 returns
                    // (404, null, 0); 301, 302 and 307 skip this block and return the Location
                    // URL.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new e5.b_2.b_3(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // The long read from the response body by f5.j_2.a becomes the third
                            // field of the result; every other path returns 0 there.
                            long nextRequestMillis = f5.j_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                            return new e5.b_2.b_3(responseCode, null, nextRequestMillis);
                        }
                    }
                    return new e5.b_2.b_3(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                }

                case 5: {
                    // Kind 5 groups cursor rows by the long in column 0, adding a pair built from
                    // columns 1 and 2 to that key's set; the map owned by target is filled in
                    // place and null is returned. Example: rows (7,a,b), (7,c,d), (9,e,f) give key
                    // 7 two pairs and key 9 one pair.
                    Map<Long, Set<p.b_2>> map = (Map) owner;
                    Cursor cursor = (Cursor) arg;
                    d5.b_2 encoding = p.v;

                    while (cursor.moveToNext()) {
                        // A set is created only on the first row for a key, so rows for keys
                        // already in the map are added to the existing set.
                        Set<p.b_2> set = (Set) map.get(cursor.getLong(0));
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(cursor.getLong(0), set);
                        }
                        set.add(new p.b_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        i1.m_2 navController = (i1.m_2) target;
        k_2.f(navController, "$navController");
        k_2.f(menuItem, "item");
        return n8.a_2.L(menuItem, navController);
    }

    @Override
    public Object c() {
        return ((n5.c_2) target).j();
    }

    /**
     * Kind 18 handles a permission request result on the map screen; every other kind handles a
     * result returned to the registration screen.
     */
    @Override
    public void onActivityResult(Object result) {
        Object owner = target;
        switch (kind) {
            case 18: {
                MapFragment this_ = (MapFragment) owner;
                Map it = (Map) result;

                gd.f<Object>[] properties = MapFragment.delegatedProperties;
                k_2.f(this_, "this$0");
                k_2.e(it, "permissions");
                // Granted becomes true if at least one permission value is true; an empty map
                // leaves it false. Example: {fine=false, coarse=true} gives true.
                Collection values = it.values();
                boolean granted = false;
                if (!(values instanceof Collection) || !values.isEmpty()) {
                    Iterator it2 = values.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else if (((Boolean) it2.next()).booleanValue()) {
                            granted = true;
                            break;
                        }
                    }
                }
                if (granted) {
                    // When the fragment's map is not yet set, nothing happens; a RemoteException
                    // from the call is rethrown wrapped in an unchecked RuntimeRemoteException.
                    r6.a_2 map = this_.mapDelegate.googleMap;
                    if (map != null) {
                        try {
                            map.a.y0(true);
                        } catch (RemoteException e) {
                            throw new RuntimeRemoteException(e);
                        }
                    }
                }
                break;
            }
            default: {
                RegisterActivity this_2 = (RegisterActivity) owner;
                ActivityResult it3 = (ActivityResult) result;
                int i = RegisterActivity.DEFAULT_VALUE;
                k_2.f(this_2, "this$0");
                // -1 is Activity.RESULT_OK; only then is the email extra forwarded and the
                // activity finished, and any other code leaves it open. Without returned data the
                // extra is put with a null value.
                if (it3.q == -1) {
                    Intent intent = new Intent();
                    String str = null;
                    Intent intent2 = it3.r;
                    if (intent2 != null) {
                        str = intent2.getStringExtra("extra_email");
                    }
                    intent.putExtra("extra_email", str);
                    oc.k_2 unit = oc.k_2.a;
                    this_2.setResult(-1, intent);
                    this_2.finish();
                }
                break;
            }
        }
    }

    public Object e() {
        t_2 openHelper = (t_2) target;
        return openHelper.getWritableDatabase();
    }

    /**
     * Kind 19 reloads notifications and every other kind reloads recent activities; both pass a
     * new loader for the fragment's view model to the same z4.b_2.I call, with the same arguments.
     */
    @Override
    public void onRefresh() {
        Object owner = target;
        switch (kind) {
            case 19: {
                NotificationsFragment notificationsFragment = (NotificationsFragment) owner;
                gd.f<Object>[] properties = NotificationsFragment.bindingProperties;
                k_2.f(notificationsFragment, "this$0");
                NotificationsViewModel viewModel = notificationsFragment.getViewModel();
                z4.b_2.I(n8.a_2.G(viewModel), null, null, new NotificationsLoader(viewModel, null), 3);
                break;
            }
            default: {
                RecentActivitiesFragment fragment1 = (RecentActivitiesFragment) owner;

                gd.f<Object>[] properties1 = RecentActivitiesFragment.bindingProperties;
                k_2.f(fragment1, "this$0");
                RecentActivitiesViewModel viewModel1 = fragment1.getViewModel();
                z4.b_2.I(n8.a_2.G(viewModel1), null, null, new RetrieveAllCoroutine(viewModel1, null), 3);
                break;
            }
        }
    }

    @Override
    public Object then(b7.g_2 it) throws IOException {
        n_2 rpc = (n_2) target;
        rpc.getClass();
        Bundle bundle = (Bundle) it.k();
        if (bundle != null) {
            Object string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string != null) {
                    return string;
                }
                String error = bundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                // Reached only when the bundle has none of the three keys; the bundle is logged
                // with a stack trace before failing with SERVICE_NOT_AVAILABLE, the same error a
                // null bundle gives.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            return string;
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Object owner = target;
        // The click counts as handled only when the item id matches the one this branch expects;
        // any other item returns false so the toolbar can pass it on.
        boolean handled = true;
        switch (kind) {
            case 16: {
                FilterSelectItemsFragment this_ = (FilterSelectItemsFragment) owner;
                MenuItem it = menuItem;

                gd.f<Object>[] properties = FilterSelectItemsFragment.delegatedProperties;
                k_2.f(this_, "this$0");
                if (it.getItemId() == R.id.menu_item_reset) {
                    FilterListViewModel filterListViewModel = this_.getViewModel();

                    o_2 emptyItems = o_2.q;
                    // Reset overwrites the view model's selectedItems with the value held in
                    // o_2.q.
                    filterListViewModel.selectedItems.setValue(emptyItems);
                } else {
                    handled = false;
                }
                return handled;
            }

            default: {
                LoggedInProfileFragment this_1 = (LoggedInProfileFragment) owner;
                MenuItem it2 = menuItem;

                gd.f<Object>[] properties5 = LoggedInProfileFragment.delegatedProperties;
                k_2.f(this_1, "this$0");
                if (it2.getItemId() == R.id.settings) {
                    i1.m_2 navController = (i1.m_2) this_1.sessionDetailState.getValue();
                    Bundle arguments2 = new Bundle();
                    k_2.f(navController, "<this>");
                    v_2 current1 = navController.g();
                    // Navigation happens only when there is a current destination that defines the
                    // settings action and its x_2 differs from the action's a; otherwise nothing
                    // happens, yet the click is still reported as handled.
                    i1.e_2 findAction1 = current1 != null ? current1.n(R.id.action_profile_to_settings) : null;
                    if (findAction1 != null) {
                        v_2 current2 = navController.g();
                        boolean alreadyThere = false;
                        if (current2 != null && current2.x_2 == findAction1.a) {
                            alreadyThere = true;
                        }
                        if (!alreadyThere) {
                            navController.l(R.id.action_profile_to_settings, arguments2, null);
                        }
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        // Delivers at most once: the first call swaps the stored disposable for DISPOSED, so any
        // later call sees DISPOSED and skips delivery.
        ec.c_2.a_2 emitter = (ec.c_2.a_2) (ub.i_2) target;

        if (emitter.get() != DisposableHelper.DISPOSED) {
            wb.b_2 andSet = (wb.b_2) emitter.getAndSet(DisposableHelper.DISPOSED);
            if (andSet != DisposableHelper.DISPOSED) {
                ub.j_2 downstream = emitter.q;
                try {
                    // A null value is turned into an error for the downstream instead of a
                    // success.
                    if (value == null) {
                        downstream.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        downstream.onSuccess(value);
                    }
                    // The disposable swapped out is disposed after delivery, and also when the
                    // downstream throws, before the throwable is rethrown; emitter.a() then runs
                    // on every call, delivered or not.
                    if (andSet != null) {
                        andSet.dispose();
                    }
                } catch (Throwable th) {
                    if (andSet != null) {
                        andSet.dispose();
                    }
                    throw th;
                }
            }
        }
        emitter.a();
    }

    @Override
    public void run() {
        l9.n_2 this_ = (l9.n_2) target;
        d0_2 callbacks = this_.f;
        callbacks.getClass();
        p9.h_2 message = this_.h;
        // The impression is logged only while message.b.b is false; a listener tagged 10 is
        // attached first, to the result of getId().
        if (!message.b.b) {
            callbacks.c.getId().e(new DispatchingListener(callbacks, 10, message));
            boolean hasAction = true;
            boolean countsAsConversion = false;
            // A message counts as a conversion only when it has an action. For modal, banner and
            // image-only messages that means d0_2.b returns false for the one action field
            // checked; a card needs that for both g and h. Any other type logs an error and counts
            // as false.
            switch (message.a) {
                case MODAL:
                    if (d0_2.b(((p9.i_2) message).g)) {
                        hasAction = false;
                    }
                    countsAsConversion = hasAction;
                    break;
                case BANNER:
                    if (d0_2.b(((p9.c_2) message).g)) {
                        hasAction = false;
                    }
                    countsAsConversion = hasAction;
                    break;
                case IMAGE_ONLY:
                    if (d0_2.b(((p9.g_2) message).e)) {
                        hasAction = false;
                    }
                    countsAsConversion = hasAction;
                    break;
                case CARD:
                    p9.e_2 card = (p9.e_2) message;
                    boolean primaryHasAction = !d0_2.b(card.g);
                    if (d0_2.b(card.h)) {
                        hasAction = false;
                    }

                    if (!hasAction || !primaryHasAction) {
                        hasAction = false;
                    }
                    countsAsConversion = hasAction;
                    break;
                default:
                    Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.");
                    break;
            }
            // Reports "fiam_impression" together with the conversion flag worked out above.
            callbacks.c(message, "fiam_impression", countsAsConversion);
        }
        // Notify every registered impression listener, even when the impression was not logged.
        Iterator it = callbacks.f.d.values().iterator();
        while (it.hasNext()) {
            // Each listener gets its own task on the shared executor, so listener code runs on
            // that executor's threads rather than on the calling thread.
            ThreadPoolExecutor executor = l9.k_2.e;
            l9.k_2.f listener = (l9.k_2.f) it.next();
            listener.getClass();
            executor.execute(new DispatchingRunnable(listener, 15, message));
        }
    }

    /**
     * Matches a campaign against an event name: "ON_FOREGROUND" matches at once when the content's
     * x() is true; otherwise the content matches if any trigger condition's v() text, or its
     * u().v() value, equals the name. A match is logged; no match returns false.
     */
    @Override
    public boolean test(Object arg) {
        String eventName = (String) target;
        CampaignProto$ThickContent content = (CampaignProto$ThickContent) arg;

        if (eventName.equals("ON_FOREGROUND") && content.x()) {
            return true;
        }
        for (CommonTypesProto$TriggeringCondition condition : (u_2.d_2<CommonTypesProto$TriggeringCondition>) content.A()) {
            if (condition.v().toString().equals(eventName) || condition.u().v().equals(eventName)) {
                j_2.m(String.format("The event %s is contained in the list of triggers", eventName));
                return true;
            }
        }
        return false;
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no checked
        // exception; the cast is unchecked and erased, so the original throwable is thrown as is.
        // The return type exists only so callers can write throw sneakyThrow(...); it never
        // returns normally.
        throw (T) thrown;
    }
}
