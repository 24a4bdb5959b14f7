/*
 * Parses an anti-addiction state response and, when it succeeds, builds the same anti-addiction or
 * real-name dialog state as the other anti-state model. The difference is that it creates the
 * dialog on an Activity given to the constructor and hands it to the DialogManager singleton
 * instead of showing it. handleResponse sends code 0 to onOpSuccess and everything else to
 * onOpFail. onOpFail only logs, and the presenter is not notified either way.
 */
package com.callaren.sdk.model.realname;

import android.app.Activity;
import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrAntiAddictionDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.AntiStateResponse;
import com.callaren.sdk.handler.DialogManager;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.login.MrAntiAddictionLayout;

public class MrGetRealNameAntiStateModel extends MrViewModel {

    /**
     * This is the Activity used as the dialog's context, instead of the context inside the request
     * data.
     */
    private Activity act;

    public MrGetRealNameAntiStateModel(Activity act, MrBasePresent mrBasePresent, RequestData requestData) {
        super(mrBasePresent, requestData);
        this.act = act;
    }

    @Override
    protected void handleResponse(String json) {

        // An empty or null body becomes MrConstants.NULL_ERROR and is never parsed.
        if (TextUtils.isEmpty(json)) {
            this.onOpFail(MrConstants.NULL_ERROR);
            return;
        }

        AntiStateResponse antiStateResponse = new AntiStateResponse(json);
        int code = antiStateResponse.getCode();

        // A nonzero code is wrapped with the server message into an MrError and only logged.
        switch (code) {
            case 0:
                this.onOpSuccess(antiStateResponse);
                break;
            default:
                MrError mrError = new MrError();
                mrError.setCode(code);
                mrError.setMsg(antiStateResponse.getMsg());
                this.onOpFail(mrError);
                break;
        }

    }

    @Override
    public void onOpFail(MrError mrError) {
        MrLogger.log(mrError.getMsg());
    }

    @Override
    public void onOpSuccess(ResponseData responseData) {
        AntiStateResponse antiStateResponse = (AntiStateResponse) responseData;
        String message = antiStateResponse.getMsg();

        int antiState = antiStateResponse.getAntiState();
        int realNameCheckState = antiStateResponse.getRealNameState();

        boolean isAdult = false;
        boolean isAuth = false;

        // 1: no dialog, 2: anti-addiction layout, 3: real-name layout
        int whichLayout = -1;
        // States 1 and 2 select the real-name layout and states 3 and 4 select the anti-addiction
        // layout. States 2 and 4 set adult. Auth is set only for states 1 and 2 with real-name
        // state 2. For example, state 4 gives ANTI with adult true and auth false.
        switch (antiState) {

            case 0:
                whichLayout = 1;
                break;

            case 1:

                if (realNameCheckState == 2) {
                    isAuth = true;
                }

                whichLayout = 3;
                break;

            case 2:

                if (realNameCheckState == 2) {
                    isAuth = true;
                }

                isAdult = true;

                whichLayout = 3;
                break;

            case 3:
                whichLayout = 2;
                break;

            case 4:
                isAdult = true;
                whichLayout = 2;
                break;
        }

        // State 0 and any unlisted state both end here with no dialog.
        if (whichLayout == -1) return;

        if (whichLayout == 1) return;

        MrAntiAddictionLayout.LayoutState layoutState;

        if (whichLayout == 2)
            layoutState = new MrAntiAddictionLayout.LayoutState(MrAntiAddictionLayout.AntiState.ANTI, isAdult, isAuth, message);

        else

            layoutState = new MrAntiAddictionLayout.LayoutState(MrAntiAddictionLayout.AntiState.ANTI_REALNAME, isAdult, isAuth, message);

        MrAntiAddictionDialog antiAddictionDialog = new MrAntiAddictionDialog(act, layoutState);

        // The dialog is not shown here; it is queued with DialogManager, which controls when it
        // appears.
        DialogManager.getInstance().addDialog(antiAddictionDialog);

    }

}
