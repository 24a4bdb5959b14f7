/*
 * Asks for runtime permissions and keeps the game waiting until every one is granted. If all are
 * granted, callback.onPermissions runs. A plain denial shows a dialog that can only ask again or
 * end the process. A permanent denial opens GuidanceDialogFragment, which sends the user to system
 * settings and checks the permissions again each time it resumes. A new fragment reads the
 * permissions from its arguments, while the callback sits in a static field that every instance
 * shares.
 */
package com.callaren.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.callaren.sdk.callback.MrPermsCallback;
import com.callaren.sdk.utils.MrAppUtil;
import com.callaren.sdk.utils.permissions.OnPermission;
import com.callaren.sdk.utils.permissions.Permission;
import com.callaren.sdk.utils.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @Description 权限引导
 */

public class PermissionGuidanceUtil  {


    public static void requestPermissions(final Activity activity, final String[] permissions, final MrPermsCallback callback) {
        XXPermissions.with(activity)
                .permission(permissions)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // When only some permissions are granted, this listener does not call the
                        // callback.
                        if (all) {
                            callback.onPermissions();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            //存在被永久拒绝的权限
                            GuidanceDialogFragment.showGotoSetting(activity, denied, callback);
                        } else {
                            // The dialog cannot be cancelled, so the user must choose: "cancel"
                            // kills the process, "apply" recurses into this method with no limit
                            // on repeats.
                            new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT)
                                    .setCancelable(false)
                                    .setTitle("权限申请")
                                    .setMessage("游戏运行需要一些必要的权限，请给予授权")
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            MrAppUtil.exitGameProcess(activity);
                                        }
                                    })
                                    .setPositiveButton("申请", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 再次申请权限
                                            requestPermissions(activity, permissions, callback);
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }
                });
    }

    /**
     * The permissions travel in the fragment's arguments, so they survive the system recreating
     * the fragment, also in a new process. The callback lives in a static field, which a new
     * process starts empty; each showGotoSetting call overwrites it for every instance.
     */
    public static class GuidanceDialogFragment extends DialogFragment    {

        private List<String> permissions;
        private static MrPermsCallback callback;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The key must match the one written by showGotoSetting. onResume iterates this field,
            // and this is the only place it is set.
            permissions = getArguments().getStringArrayList("permissions");
            String joinPermissionNames=joinPermissionNames();
            // The positive button gets a null listener here, and its real handler is attached in
            // onShow. A listener given to the builder would dismiss the dialog on click, but this
            // way the dialog stays open while the user is in settings, so onResume can check again
            // on return.
            final AlertDialog dialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT)
                    .setCancelable(false)
                    .setTitle("权限申请")
                    .setMessage(joinPermissionNames+"权限被拒绝，请前往设置－>权限管理，设置允许后才能正常运行游戏")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MrAppUtil.exitGameProcess(getActivity());
                        }
                    })
                    .setPositiveButton("去设置", null)
                    .create();

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogPenal) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    XXPermissions.gotoPermissionSettings(getActivity());
                                }
                            });
                }
            });
            return dialog;
        }

        /**
         * Maps each permission to the first Permission.permissionMap key whose array contains it,
         * and collects the keys in a HashSet so a group shared by several permissions appears
         * once. A permission found in no group adds nothing.
         */
        private String joinPermissionNames() {
            Set<String> names = new HashSet<>();
            for (String permissionName : permissions) {
                for (Map.Entry<String, String[]> map : Permission.permissionMap.entrySet()) {
                    if (Arrays.asList(map.getValue()).contains(permissionName)) {
                        names.add(map.getKey());
                        break;
                    }
                }
            }
            // Removes the brackets from the set's toString. For example, a set holding A and B
            // prints "[A, B]" and becomes "A, B", in HashSet order, which is not specified. An
            // empty set gives "[]", which becomes the empty string.
            return names.toString().substring(1, names.toString().length() - 1);
        }


        @Override
        public void onResume() {
            super.onResume();
            // checkSelfPermission exists only from API 23. Below that level, or when the static
            // callback is null, nothing is checked and the dialog stays up.
            if ((callback != null) && (Build.VERSION.SDK_INT >= 23)) {
                boolean hasPermission = true;
                for (String permissionName : permissions) {
                    int flag = getActivity().checkSelfPermission(permissionName);
                    if (flag == PackageManager.PERMISSION_DENIED) {
                        hasPermission = false;
                        break;
                    }
                }
                if (hasPermission) {
                    callback.onPermissions();
                    // The fragment is dismissed only after every listed permission is found
                    // granted, so a partial grant leaves the dialog showing.
                    dismiss();
                }
            }
        }

        /**
         * Setting the static field replaces the callback for any GuidanceDialogFragment that is
         * already showing.
         */
        public static void showGotoSetting(Activity activity,List<String> permissions,MrPermsCallback callback){
            // The callback and arguments are set before show(), because onCreateDialog and onResume read them.
            GuidanceDialogFragment.callback = callback;
            GuidanceDialogFragment dialogFragment = new GuidanceDialogFragment();
            Bundle arguments = new Bundle();
            // putStringArrayList takes an ArrayList, so the list is copied into one.
            arguments.putStringArrayList("permissions", new ArrayList<>(permissions));
            dialogFragment.setArguments(arguments);
            dialogFragment.setCancelable(false);
            dialogFragment.show(activity.getFragmentManager(), "showGotoSetting");
        }

    }

}
