/*
 * Parses an anti-addiction state response and, when it succeeds, turns the anti state and
 * real-name check state into a dialog layout that it shows at once on the request's context.
 * handleResponse validates the raw JSON and sends the result to onOpSuccess or onOpFail. Failures
 * are only logged, and the presenter is not told about either outcome.
 */
package com.callaren.sdk.model.realname;

import android.text.TextUtils;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrAntiAddictionDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.AntiStateResponse;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;
import com.callaren.sdk.view.login.MrAntiAddictionLayout;

public class AntiStateDialogModel extends MrViewModel {

    public AntiStateDialogModel(MrBasePresent mMrBasePresent, RequestData mRequestData) {
        super(mMrBasePresent, mRequestData);
    }

    @Override
    protected void handleResponse(String json) {

        // An empty or null body is reported as MrConstants.NULL_ERROR without attempting to parse
        // it.
        if (TextUtils.isEmpty(json)) {
            this.onOpFail(MrConstants.NULL_ERROR);
            return;
        }

        AntiStateResponse antiStateResponse = new AntiStateResponse(json);
        int code = antiStateResponse.getCode();

        // Only code 0 counts as success; any other code is copied, along with the server message,
        // into a new MrError.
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
    public void onOpFail(MrError mError) {
        // Failures end in a log line only; no dialog is shown and the presenter is not called.
        MrLogger.log(mError.getMsg());
    }

    @Override
    public void onOpSuccess(ResponseData pResponseData) {
        AntiStateResponse antiStateResponse = (AntiStateResponse) pResponseData;
        String message = antiStateResponse.getMsg();

        int antiState = antiStateResponse.getAntiState();
        int realNameCheckState = antiStateResponse.getRealNameState();

        boolean isAdult = false;
        boolean isAuth = false;

        // 1: no dialog, 2: anti-addiction layout, 3: real-name layout
        int whichLayout = -1;
        // Anti state 0 shows nothing. States 1 and 2 pick the real-name layout, and 2 also marks
        // the user adult. States 3 and 4 pick the anti-addiction layout, and 4 marks adult. isAuth
        // can only become true for states 1 and 2 when the real-name state is 2. Example: anti
        // state 2 with real-name state 2 gives ANTI_REALNAME with adult true and auth true.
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

        // Any anti state outside 0 to 4 leaves -1, so like state 0 it ends without a dialog.
        if (whichLayout == -1) return;

        if (whichLayout == 1) return;

        MrAntiAddictionLayout.LayoutState layoutState;

        if (whichLayout == 2)
            layoutState = new MrAntiAddictionLayout.LayoutState(MrAntiAddictionLayout.AntiState.ANTI, isAdult, isAuth, message);

        else

            layoutState = new MrAntiAddictionLayout.LayoutState(MrAntiAddictionLayout.AntiState.ANTI_REALNAME, isAdult, isAuth, message);

        // The dialog is shown directly on the context carried by the request data, not queued.
        new MrAntiAddictionDialog(mRequestData.getCtx(), layoutState).show();

    }
}
