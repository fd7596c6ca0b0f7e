package com.example.jczp.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jczp.application.MyApplication;
import com.suke.widget.SwitchButton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.api.PushWorld;
import cn.jpush.im.android.api.IMWorld;
import cn.jpush.im.android.api.content.TextContent;

import static org.robolectric.Shadows.shadowOf;

/**
 * Phone stand-in: plays Android's activity manager for the app under Robolectric (starts the
 * activities the foreground screen starts, with their extras; on finish returns to the one below
 * and hands it the result) and drives and prints the screen.
 */
public class Device {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private String shownToast;
    private NotificationMessage pushed;

    public Device() {
        // 这台手机没有厂商的设备标识服务（统计 SDK 会尝试绑定它）
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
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

    /** Lets the main looper and the pending backend replies run, and plays the activity manager. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent() != null) {
                    open(next.intent, next.requestCode);
                } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.intent.getAction())) {
                    // 用户允许了应用申请的权限
                    String[] names = next.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                    top().onRequestPermissionsResult(next.requestCode, names, new int[names.length]);
                } else {
                    System.out.println("(outside the app) " + next.intent);
                }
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
        controller.pause().stop().destroy();
        if (wasTop && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (requestCode >= 0) {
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
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = all.size() - 1; i >= 0 && all.get(i) != decor; i--) {
            if (all.get(i).isShown() && all.get(i).getWindowToken() != null) {
                roots.add(all.get(i));
            }
        }
        roots.add(decor);
        return roots;
    }

    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (View root : windows()) {
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + idName + " on the screen");
    }

    public void tap(String idName) {
        View view = find(idName);
        if (view instanceof SwitchButton) {
            // 开关随手指翻转；不带动画的 toggle 当即报告
            ((SwitchButton) view).toggle(false);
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

    /** Row N of a list, grid or recycler view, page N of a pager, tab N of a tab bar. */
    public void item(String idName, int n) {
        View view = find(idName);
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            if (row == null) {
                row = list.getAdapter().getView(n, null, list);
            }
            list.performItemClick(row, n, list.getAdapter().getItemId(n));
        } else if (view instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) view;
            recycler.scrollToPosition(n);
            recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(recycler.getHeight(), View.MeasureSpec.EXACTLY));
            recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getBottom());
            recycler.findViewHolderForAdapterPosition(n).itemView.performClick();
        } else if (view instanceof TabLayout) {
            ((TabLayout) view).getTabAt(n).select();
        } else {
            ViewPager pager = view instanceof ViewPager ? (ViewPager) view : firstPager(view);
            pager.setCurrentItem(n, false);
        }
        settle();
    }

    private ViewPager firstPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager pager = firstPager(((ViewGroup) view).getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    public void back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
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
        boolean named = view.getId() != View.NO_ID && view.getId() != android.R.id.content
                && (view.getId() >>> 24) == 0x7f;
        int next = depth;
        if (named || !text.isEmpty()) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(named ? view.getResources().getResourceEntryName(view.getId()) : "-").append(' ').append(view.getClass().getSimpleName());
            if (!text.isEmpty()) {
                line.append(" \"").append(text.replace("\n", "\\n")).append('"');
            }
            if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
                line.append(" [").append(((AdapterView<?>) view).getAdapter().getCount()).append(" rows]");
            } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
                line.append(" [").append(((RecyclerView) view).getAdapter().getItemCount()).append(" rows]");
            }
            if (view.isSelected()) {
                line.append(" (selected)");
            }
            out.append(line).append('\n');
            next = depth + 1;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out, next);
            }
        }
    }
}
