/*
 * Keeps one floating button attached to one Activity's window through static state.
 * showFloatingWindow reuses the view for the same Activity; otherwise it removes the view from the
 * previous Activity and inflates a new one with a click menu and a drag handler. Dragging moves
 * the shared layout params directly, and on release the button snaps to the left or right edge
 * using notch offsets. refresh() derives visibility and the unread dot from sShowEnabled and
 * sHasNewMessage, so every change to those flags is followed by refresh.
 */
package com.callaren.sdk.windowmanager;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.request.UserCenterRequest;
import com.callaren.sdk.model.vip.QqVipModel;
import com.callaren.sdk.plugin.MrQiyuSdk;
import com.callaren.sdk.present.browser.BrowserPresent;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.utils.notch.NotchAdapter;

/**
 * 游戏窗口上的悬浮球：点击展开菜单（用户中心、客服、QQ会员），可拖动，松手后贴到屏幕左右边缘（避开刘海）。
 * setShowEnabled 决定悬浮球是否可见；客服来消息时悬浮球上显示红点。
 */
public class FloatingWindowManager {

    /**
     * The Activity whose WindowManager holds sFloatView, used to remove the view when another
     * Activity takes over.
     */
    private static Activity sActivity;
    private static View sFloatView;
    /**
     * Shared by showFloatingWindow and the touch handler, which changes x and y and pushes them
     * through updateViewLayout.
     */
    private static WindowManager.LayoutParams sParams;
    /**
     * Starts false, so a newly shown button stays hidden until setShowEnabled(true).
     */
    private static boolean sShowEnabled;
    private static boolean sHasNewMessage;

    public static void showFloatingWindow(final Activity activity) {
        MrLogger.d("FloatingWindowManager showFloatingWindow");
        // For the same Activity, only visibility and the dot are re-applied; the view is not added
        // again.
        if (sFloatView != null && sActivity == activity) {
            refresh();
            return;
        }
        if (sFloatView != null) {
            // A failed removal is logged and ignored so the new view can still be attached.
            try {
                sActivity.getWindowManager().removeView(sFloatView);
            } catch (RuntimeException e) {
                MrLogger.d("remove floating window: " + e);
            }
        }
        sActivity = activity;
        final View root = ResourceUtil.inflate(activity, ResourceUtil.getLayoutIdentifier(activity, "mr_floating_window"));
        final View menu = ResourceUtil.findViewByName(root, "floating_big_view");
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = activity.getResources().getResourceEntryName(v.getId());
                // Only the small icon toggles the menu; every other listed view, including back,
                // closes the menu before its own action runs.
                boolean open = "floating_small_icon".equals(name) && menu.getVisibility() != View.VISIBLE;
                menu.setVisibility(open ? View.VISIBLE : View.GONE);
                if ("floating_big_user_center".equals(name)) {
                    new MrUserCenterDialog(activity).show();
                } else if ("floating_big_customer_service".equals(name)) {
                    // Clearing the flag and refreshing hides the red dot as the chat opens.
                    sHasNewMessage = false;
                    refresh();
                    MrQiyuSdk.getInstance().showCustomerServiceWindow(activity, "");
                } else if ("floating_big_vip_open".equals(name)) {
                    new QqVipModel(new BrowserPresent(activity), new UserCenterRequest(activity, MrConstants.QQVIP_GIFT_URL,
                            MrConstants._UID, SharedPreferenceUtil.getUserId(activity))).executeTask();
                }
            }
        };
        for (String name : new String[]{"floating_small_icon", "floating_big_user_center", "floating_big_customer_service",
                "floating_big_vip_open", "floating_big_icon_back"}) {
            ResourceUtil.findViewByName(root, name).setOnClickListener(listener);
        }
        // The customer service entry appears only when the metadata value is exactly "True"; any
        // other value, or none, hides it.
        if (!"True".equals(MetadataHelper.getMrShowCustomerService(activity))) {
            ResourceUtil.findViewByName(root, "floating_big_customer_service").setVisibility(View.GONE);
        }

        final NotchAdapter notch = NotchAdapter.create(activity);
        // Indexed as used below: [0] is the left margin, [1] the right margin and [2] the minimum
        // top.
        final int[] offsets = notch.getNotchOffsets();
        sParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        sParams.gravity = Gravity.TOP | Gravity.START;
        sParams.x = offsets[0];
        // Starts at the left edge, one third of the way down the adjusted screen height.
        sParams.y = notch.getAdjustedScreenRect().height() / 3;

        // The system touch slop separates a tap from a drag.
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        ResourceUtil.findViewByName(root, "floating_small_icon").setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;
            private boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        // Moves are applied as offsets from the window position at touch-down.
                        startX = sParams.x;
                        startY = sParams.y;
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = (int) (event.getRawX() - downX);
                        int dy = (int) (event.getRawY() - downY);
                        // Once the summed distance exceeds the slop, moved stays true for the rest
                        // of the gesture. Example: slop 8 with dx 5 and dy 4 gives 9 > 8, so
                        // dragging starts.
                        moved = moved || Math.abs(dx) + Math.abs(dy) > touchSlop;
                        if (moved) {
                            sParams.x = startX + dx;
                            sParams.y = startY + dy;
                            activity.getWindowManager().updateViewLayout(root, sParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (moved) {
                            Rect screen = notch.getAdjustedScreenRect();
                            int width = root.getWidth();
                            // Snaps by the button's centre. Example: screen width 1080 and button
                            // width 100; x 400 gives centre 450 < 540, so x becomes offsets[0],
                            // while x 600 gives 650 and x becomes 1080 - 100 - offsets[1].
                            sParams.x = sParams.x + width / 2 < screen.width() / 2 ? offsets[0] : screen.width() - width - offsets[1];
                            // Clamps y between offsets[2] and the lowest position that keeps the
                            // whole button on screen.
                            sParams.y = Math.max(offsets[2], Math.min(sParams.y, screen.height() - root.getHeight()));
                            activity.getWindowManager().updateViewLayout(root, sParams);
                        }
                        break;
                }
                // Returning true after a drag consumes the event so the click listener does not
                // fire; a tap returns false and falls through to onClick.
                return moved;
            }
        });
        sFloatView = root;
        // refresh runs before addView so the view is attached already shown or hidden as the flags
        // say.
        refresh();
        activity.getWindowManager().addView(root, sParams);
    }

    public static void setShowEnabled(boolean enabled) {
        sShowEnabled = enabled;
        refresh();
    }

    /**
     * 客服来了新消息（通知栏消息打开游戏时）：悬浮球显示红点，打开客服后消失
     */
    public static void handleServiceNotification(Activity activity) {
        MrLogger.d("customer service notification");
        sHasNewMessage = true;
        refresh();
    }

    private static void refresh() {
        if (sFloatView != null) {
            // Does nothing before the first showFloatingWindow; flags set earlier take effect
            // then, because showFloatingWindow calls refresh.
            sFloatView.setVisibility(sShowEnabled ? View.VISIBLE : View.GONE);
            ResourceUtil.findViewByName(sFloatView, "floating_small_new_msg_iv_left").setVisibility(sHasNewMessage ? View.VISIBLE : View.GONE);
        }
    }
}
