/*
 * Registration calls on top of the shared account base. checkAccountIsExist asks whether an
 * account is already known by its derived open ID, and register sends email, captcha and password.
 * Both build a request object, sign its string form with MD5Sig and post it as form data on the IO
 * scheduler, with results delivered on the Android main thread.
 */
package com.yc.gloryfitpro.model.login;

import com.yc.gloryfitpro.net.entity.request.AccountIsExistRequest;
import com.yc.gloryfitpro.net.entity.request.RegisterRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.net.entity.result.login.RegisterResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.net.entity.utils.Sha1;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RegisterModelImpl extends BaseUserModelImpl implements RegisterModel {
    @Override
    public void checkAccountIsExist(String account, CompositeDisposable compositeDisposable, DisposableObserver<BaseResultBean> observable) {
        // The account itself is never sent: the open ID is a SHA-1 digest of the account followed
        // by the app key. It must match loginWithPassword's derivation for the lookup to refer to
        // the same user.
        String openID = Sha1.shaEncrypt(account + "YOUR_APP_KEY");
        AccountIsExistRequest accountIsExistRequest = new AccountIsExistRequest();
        accountIsExistRequest.setOpenid(openID);
        String content = MD5Sig.encryptionContent(accountIsExistRequest.toString());
        compositeDisposable.add(getNetServiceApi().checkAccountIsExist(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }

    @Override
    public void register(String email, String captcha, String password, CompositeDisposable compositeDisposable, DisposableObserver<RegisterResult> observable) {
        RegisterRequest registerRequest = new RegisterRequest();
        registerRequest.setAppkey("YOUR_APP_KEY");
        registerRequest.setEmail(email);
        registerRequest.setCaptcha(captcha);
        registerRequest.setPassword(password);
        String content = MD5Sig.encryptionContent(registerRequest.toString());
        // Registration uses the service's checkEmailCaptcha call. The password set above is what
        // sets it apart from the captcha-only check in LoginModelImpl.
        compositeDisposable.add(getNetServiceApi().checkEmailCaptcha(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable));
    }
}
