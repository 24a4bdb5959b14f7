/*
 * Runs a phone-number lookup and, on success, decrypts the returned number and starts a login with
 * it. The constructor builds the GetPhoneModel from the caller's request data, getPhone executes
 * it, and the model answers through onModelSuccess. A successful lookup hands the plain number to
 * the given MrLoginPresent as the loginToken of freeLogin, so the login presenter's view sees the
 * outcome. Failure handling and the view methods are empty; this presenter itself only shows
 * toasts.
 */
package com.callaren.sdk.present.login2;

import android.content.Context;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseGetPhoneData;
import com.callaren.sdk.model.login.GetPhoneModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MetadataHelper;
import com.callaren.sdk.utils.ToastUtil;
import com.callaren.sdk.view.MrBaseView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MrGetphonePresent implements MrBasePresent {

    private GetPhoneModel mrGetPhoneModel;
    private Context context;
    private MrLoginPresent mrLoginPresent;

    public MrGetphonePresent(Context context, MrLoginPresent mrLoginPresent, RequestData data) {
        this.context = context;
        mrGetPhoneModel = new GetPhoneModel(this, data);
        this.mrLoginPresent = mrLoginPresent;
    }


    public void getPhone(){
        if(mrGetPhoneModel != null){
            mrGetPhoneModel.executeTask();
        }
    }

    @Override
    public void onModelFail(MrError error) {

    }

    @Override
    public void onModelSuccess(ResponseData response) {
        ResponseGetPhoneData responseData = (ResponseGetPhoneData)response;
        // 200000 is the only code treated as success. Any other code shows the raw response text
        // as a toast and stops.
        if(responseData.getCode() == 200000){
            String phone = null;
            try {
                // Decrypt the phone number with the ShanYan SDK's DES helper, loaded by reflection
                Class<?> desClass = Class.forName("com.chuanglan.shanyan_sdk.utils.DES");
                // The method is looked up by name with two String parameters and invoked on a
                // fresh instance made through the no-argument constructor. The encrypted phone is
                // the first argument and the app key from metadata is the second.
                Method method = desClass.getMethod("decryptDES", String.class, String.class);
                Object desInstance = desClass.newInstance();

                phone = (String) method.invoke(desInstance,responseData.getEncryptedPhone(), MetadataHelper.getShanYanAppKey(context));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            if (phone != null) {
                ToastUtil.showRawMsg(context, phone+" 开始示例登录");
                // The access code is passed empty, so freeLogin runs with only the decrypted phone
                // as its token.
                mrLoginPresent.freeLogin(phone, "");
            }
        } else {
            ToastUtil.showRawMsg(context, responseData.getRawResponse());
        }
    }

    @Override
    public void attachView(MrBaseView view) {

    }

    @Override
    public void detachView(MrBaseView view) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void cancelTask(int taskId) {

    }
}
