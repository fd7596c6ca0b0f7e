// 替身：手机（Android 的活动管理器、屏幕、手指与键盘，装在手机上的其他应用）
package com.example.jczp.host;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps.MapView;
import com.amap.api.maps.MapWorld;
import com.example.jczp.application.MyApplication;
import com.example.jczp.model.DictionaryModel;
import com.suke.widget.SwitchButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.api.PushWorld;
import cn.jpush.im.android.api.IMWorld;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;

import static org.robolectric.Shadows.shadowOf;

/**
 * Phone stand-in: plays Android's activity manager for the app under Robolectric (starts the
 * activities the foreground screen starts, with their extras; on finish returns to the one below
 * and hands it the result) and drives and prints the screen.
 */
public class Device {

    /** The settings of the world around the app (system properties; names ending in '.' are prefixes). */
    public static final List<String> SETTINGS = Arrays.asList("amap.lat", "amap.lng", "amap.city", "amap.address",
            "picture.file", "captcha.gap", "umeng.", "phone.apps", "ocr.");

    /** Intents that left the app (dialer, mail, browser, installer, map apps, alarm clock), in order. */
    public final List<Intent> outside = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final Map<String, Service> services = new LinkedHashMap<>();
    private final Set<String> installed = new HashSet<>();
    private String shownToast;
    private NotificationMessage pushed;

    /** A new process of the app: its statics as at start, nobody logged in to IM, the settings cleared. */
    public Device() {
        // 这台手机没有厂商的设备标识服务（统计 SDK 会尝试绑定它）
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        // 手指操作的手机处在触摸模式：列表不会把选中行移到末尾
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 手机自带的浏览器打开 http(s) 网址（它在应用之外：这样的意图记入 outside）
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        MyApplication.token = "";
        MyApplication.perfect = "0";
        MyApplication.userid = "";
        MyApplication.postUrl = "";
        MyApplication.postTitle = "";
        MyApplication.postDescribe = "";
        MyApplication.postPicture = "";
        MyApplication.locationCity = "全国";
        MyApplication.locationAddress = "";
        MyApplication.noticeUnCount = 0;
        MyApplication.CircleIndex = 0;
        MyApplication.JMessageId = "";
        MyApplication.JMessageAppKey = "";
        MyApplication.dictionaryModel = new DictionaryModel();
        MyApplication.lat = "";
        MyApplication.lng = "";
        JMessageClient.logout();
        for (String name : settings().keySet()) {
            System.clearProperty(name);
        }
    }

    /** The settings now given, by name. */
    public static Map<String, String> settings() {
        Map<String, String> given = new LinkedHashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            for (String setting : SETTINGS) {
                if (setting.endsWith(".") ? name.startsWith(setting) : name.equals(setting)) {
                    given.put(name, System.getProperty(name));
                }
            }
        }
        return given;
    }

    /** The apps the phone.apps setting names are installed, and no others. */
    private void apps() {
        Set<String> wanted = new HashSet<>(Arrays.asList(System.getProperty("phone.apps", "").split("\\s*,\\s*")));
        wanted.remove("");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String name : installed) {
            if (!wanted.contains(name)) {
                packages.removePackage(name);
            }
        }
        for (String name : wanted) {
            if (!installed.contains(name)) {
                PackageInfo app = new PackageInfo();
                app.packageName = name;
                app.applicationInfo = new ApplicationInfo();
                app.applicationInfo.packageName = name;
                packages.installPackage(app);
            }
        }
        installed.clear();
        installed.addAll(wanted);
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        return start(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** Starts an activity with this intent, as its caller's startActivity would, and settles. */
    public Activity start(Intent intent) {
        open(intent, -1);
        settle();
        return top();
    }

    /** Starts an activity of the app from outside it, by class name (short names within .activity), with string extras. */
    public Activity start(String name, Map<String, String> extras) {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent().setClassName(app, name.contains(".") ? name : app + ".activity." + name);
        for (Map.Entry<String, String> extra : extras.entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        return start(intent);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (stack.size() > 0) {
            stack.get(stack.size() - 1).stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
    }

    /** The activity of this app that the intent names or that resolves it, else null: the intent leaves the app. */
    private static Intent inApp(Intent intent) {
        String app = RuntimeEnvironment.getApplication().getPackageName();
        if (intent.getComponent() != null) {
            return app.equals(intent.getComponent().getPackageName()) ? intent : null;
        }
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0)) {
            if (app.equals(info.activityInfo.packageName)) {
                return new Intent(intent).setClassName(app, info.activityInfo.name);
            }
        }
        return null;
    }

    /** A service the app started: created once, then onStartCommand with each intent. */
    @SuppressWarnings("unchecked")
    private void run(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Service service = name == null ? null : services.get(name);
        try {
            if (service == null && name != null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create().get();
                services.put(name, service);
            }
        } catch (ClassNotFoundException e) {
            service = null;
        }
        if (service == null) {
            System.out.println("(service not in the app: " + intent + ")");
        } else {
            // The start id passed here is the number of distinct services created so far, so it
            // can repeat for one service. Android instead gives each start request a new,
            // increasing id.
            service.onStartCommand(intent, 0, services.size());
        }
    }

    /** Lets the main looper and the pending backend replies run, and plays the activity manager. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            apps();
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            // Robolectric 先交出最近启动的：按启动的先后处理
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null; ) {
                started.add(0, next);
            }
            for (ShadowActivity.IntentForResult next : started) {
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                    // 用户允许了应用申请的权限
                    String[] names = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                    // Every requested name is answered with 0, which is
                    // PackageManager.PERMISSION_GRANTED, at once and with no dialog. On Android
                    // the user is asked and may deny any of them.
                    top().onRequestPermissionsResult(next.requestCode, names, new int[names.length]);
                } else if (inApp(next.intent) != null) {
                    open(inApp(next.intent), next.requestCode);
                } else {
                    outside.add(next.intent);
                    System.out.println("(intent leaves the app: " + next.intent + ")");
                }
                changed = true;
            }
            Intent service;
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                run(service);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
            if (changed || Backend.shared().busy() > 0 || requesting() || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** An xUtils worker (threads xTID#n) is still sending a request or reading its reply. */
    private static boolean requesting() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("xTID#") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        int requestCode = requestCodes.remove(index);
        Activity gone = controller.get();
        boolean wasTop = index == stack.size();
        // The finishing activity is paused, stopped and destroyed before the one below is
        // restarted. Android instead resumes the activity below before it stops and destroys the
        // finished one.
        controller.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
                // The result reaches the activity below before its onRestart and onStart. Android
                // delivers onActivityResult after those calls, just before onResume.
                shadowOf(below.get()).callOnActivityResult(requestCode, shadowOf(gone).getResultCode(), shadowOf(gone).getResultIntent());
            }
            below.restart().resume();
        }
    }

    /** Windows above the activity (dialogs, popups), top-most first, then the activity's own. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return roots;
        }
        View decor = top.getWindow().getDecorView();
        // 属于这个界面的窗口：对话框带界面的令牌，弹出窗带界面窗口的令牌（对话框可能在界面窗口之前加入）
        Object token = ((WindowManager.LayoutParams) decor.getLayoutParams()).token;
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = all.size() - 1; i >= 0; i--) {
            View root = all.get(i);
            Object owner = root.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) root.getLayoutParams()).token : null;
            if (root != decor && root.isShown() && root.getWindowToken() != null
                    && (owner == token || owner == decor.getWindowToken())) {
                roots.add(root);
            }
        }
        roots.add(decor);
        return roots;
    }

    public View find(String idName) {
        return find(idName, 0);
    }

    /** The Nth shown view (from 0) with this id (the app's, else Android's): windows over the screen first. */
    public View find(String idName, int n) {
        apps();
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        id = id != 0 ? id : res.getIdentifier(idName, "id", "android");
        List<View> found = new ArrayList<>();
        for (View root : windows()) {
            collect(root, id, found);
        }
        if (id == 0 || n >= found.size()) {
            throw new IllegalArgumentException("no view " + idName + (n > 0 ? " " + n : "") + " on the screen");
        }
        return found.get(n);
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && id != 0) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (!(view instanceof ViewPager) || onPage((ViewPager) view, child)) {
                    collect(child, id, found);
                }
            }
        }
    }

    /** A pager's child is shown only while it is the current page (or a decor view of the pager). */
    private static boolean onPage(ViewPager pager, View child) {
        ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
        return params.isDecor || (int) ReflectionHelpers.getField(params, "position") == pager.getCurrentItem();
    }

    public void tap(String idName) {
        tap(idName, 0);
    }

    /** A tap on the Nth shown view with this id; a switch button turns as under a finger. */
    public void tap(String idName, int n) {
        View view = find(idName, n);
        if (view instanceof SwitchButton) {
            ((SwitchButton) view).toggle(false);
        } else if (!view.isEnabled()) {
            System.out.println("(" + idName + " is disabled)");
        } else if (!view.performClick()) {
            System.out.println("(" + idName + " has no click listener)");
        }
        settle();
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    /** The IM user FROM sends the logged-in user a text message. */
    public void im(String from, String text) {
        IMWorld.deliver(from, new TextContent(text));
        settle();
    }

    /** The push service sends a notice of this informType; the backend first stores it for the logged-in user. */
    public void push(String type, String text) {
        String extras = NoticeRoutes.push(Backend.shared(), MyApplication.userid, type, text);
        pushed = PushWorld.notification(RuntimeEnvironment.getApplication(), "通知", text, extras);
        settle();
    }

    /** The user taps the last pushed notification. */
    public void open() {
        PushWorld.open(RuntimeEnvironment.getApplication(), pushed);
        settle();
    }

    /** Row N of a list, grid, recycler or indexed list, page N of a pager, tab N of a tab bar or tag layout, marker N of a map. */
    public void item(String idName, int n) {
        View view = find(idName);
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            list.performItemClick(row(list, n), n, list.getAdapter().getItemId(n));
        } else if (view instanceof TabLayout) {
            ((TabLayout) view).getTabAt(n).select();
        } else if (view instanceof TagFlowLayout) {
            ((TagFlowLayout) view).getChildAt(n).performClick();
        } else if (view instanceof MapView) {
            MapWorld.tapMarker((MapView) view, n);
        } else if (first(view, ViewPager.class) == null) {
            clickable(row(view, n)).performClick();
        } else {
            first(view, ViewPager.class).setCurrentItem(n, false);
        }
        settle();
    }

    /** A long press on row N of a list or recycler view. */
    public void hold(String idName, int n) {
        View view = find(idName);
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            if (list.getOnItemLongClickListener() != null) {
                list.getOnItemLongClickListener().onItemLongClick(list, row(list, n), n, list.getAdapter().getItemId(n));
            }
        } else {
            row(view, n).performLongClick();
        }
        settle();
    }

    /** The view of row N: of a list, or of the recycler view that is (or is inside) this view, brought on screen. */
    private View row(View view, int n) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            return row != null ? row : list.getAdapter().getView(n, null, list);
        }
        RecyclerView recycler = first(view, RecyclerView.class);
        recycler.scrollToPosition(n);
        layout(recycler);
        return recycler.findViewHolderForAdapterPosition(n).itemView;
    }

    /** The row itself when it listens for clicks, else its first child that does. */
    private static View clickable(View row) {
        if (row.hasOnClickListeners() || !(row instanceof ViewGroup)) {
            return row;
        }
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View child = clickable(((ViewGroup) row).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return row;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    private static <T> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drags the seek bar's thumb to N and lets go. */
    public void slide(String idName, int to) {
        SeekBar bar = (SeekBar) find(idName);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        if (listener != null) {
            listener.onStartTrackingTouch(bar);
        }
        ReflectionHelpers.callInstanceMethod(android.widget.ProgressBar.class, bar, "setProgressInternal",
                ReflectionHelpers.ClassParameter.from(int.class, to), ReflectionHelpers.ClassParameter.from(boolean.class, true),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
        if (listener != null) {
            listener.onStopTrackingTouch(bar);
        }
        settle();
    }

    /** The keyboard's action key in a field: its imeOptions action, or the Enter key where it names none. */
    public void enter(String idName) {
        TextView field = (TextView) find(idName);
        int action = field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        if (action == android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        } else {
            field.onEditorAction(action);
        }
        settle();
    }

    /** A finger drags a list (or the list inside this view) up until its last row shows, then lets go. */
    public void scroll(String idName) {
        View view = find(idName);
        View list = view instanceof AbsListView || view instanceof RecyclerView ? view : first(view, AbsListView.class);
        list = list != null ? list : first(view, RecyclerView.class);
        for (int i = 0; i == 0 || i < 50 && list.canScrollVertically(1); i++) {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            float y = list.getHeight() * 0.8f;
            float y2 = list.getHeight() * 0.2f;
            drag(list, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int k = 1; k <= 10; k++) {
                drag(list, MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x, y + (y2 - y) * k / 10, 0));
            }
            // 停顿后松手：没有甩动
            drag(list, MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y2, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        settle();
    }

    private static void drag(View list, MotionEvent event) {
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The back key, to the top-most window. */
    public void back() {
        List<View> roots = windows();
        if (!roots.isEmpty()) {
            roots.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            roots.get(0).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** PNG of the screen: the activity, then any dialog over it. */
    public void shot(String file) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            canvas.save();
            canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, root == decor ? 0 : (bitmap.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The foreground screen: activity, windows over it, the last toast, each visible view. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        Activity top = top();
        out.append("== ").append(top == null ? "(no activity: the app is closed)" : top.getClass().getSimpleName()).append('\n');
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && ShadowToast.getLatestToast() != null && !toast.equals(shownToast)) {
            out.append("toast: ").append(toast).append('\n');
        }
        shownToast = toast;
        List<View> roots = windows();
        for (int i = 0; i < roots.size(); i++) {
            if (i < roots.size() - 1) {
                out.append("-- window over the screen").append('\n');
            } else if (roots.size() > 1) {
                out.append("-- screen").append('\n');
            }
            print(roots.get(i), out, 0);
        }
        return out.toString();
    }

    private void print(View view, StringBuilder out, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        if (view instanceof EditText && text.isEmpty() && ((EditText) view).getHint() != null) {
            text = "hint: " + ((EditText) view).getHint();
        }
        int id = view.getId();
        boolean named = id != View.NO_ID && id != android.R.id.content && ((id >>> 24) == 0x7f
                || (id >>> 24) == 0x01 && (view instanceof Button || view instanceof AdapterView));
        int next = depth;
        if (named || !text.isEmpty() || view instanceof WebView) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(named ? view.getResources().getResourceEntryName(id) : "-").append(' ').append(view.getClass().getSimpleName());
            if (!text.isEmpty()) {
                line.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
                line.append(" [").append(((AdapterView<?>) view).getAdapter().getCount()).append(" rows]");
            } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
                line.append(" [").append(((RecyclerView) view).getAdapter().getItemCount()).append(" rows]");
            } else if (view instanceof MapView) {
                line.append(" [").append(MapWorld.markers((MapView) view).size()).append(" markers]");
            } else if (view instanceof SwitchButton) {
                line.append(((SwitchButton) view).isChecked() ? " (on)" : " (off)");
            } else if (view instanceof WebView) {
                line.append(page((WebView) view));
            }
            if (view.isSelected()) {
                line.append(" (selected)");
            }
            out.append(line).append('\n');
            next = depth + 1;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (!(view instanceof ViewPager) || onPage((ViewPager) view, child)) {
                    print(child, out, next);
                }
            }
        }
    }

    /** What a web view shows: its URL and the text of the page (fetched when the backend stand-in serves it). */
    private static String page(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        String base = System.getProperty("jczp.base_url");
        String html = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().data : null;
        if (url != null && base != null && url.startsWith(base)) {
            try (InputStream in = new URL(new URI(url).toASCIIString()).openStream()) { // non-ASCII percent-encoded, as a browser asks
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                html = new String(body.toByteArray(), StandardCharsets.UTF_8);
            } catch (IOException | URISyntaxException e) {
                html = "(" + e + ")";
            }
        }
        String text = html == null ? "" : html.replaceAll("(?is)<(script|style)\\b.*?</\\1>", " ").replaceAll("<[^>]*>", " ")
                .replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
        return (url != null ? " url: " + url : "") + (text.isEmpty() ? "" : " page: \"" + text + "\"");
    }
}
