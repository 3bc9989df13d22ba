/*
 * Loads the phone's contacts through the model and shows a loading indicator while the request
 * runs. It also holds string helpers for digit checks and index letters, reads and saves the
 * chosen list through the model, and syncs a list to the watch. The sync takes one of two SDK
 * listener types and gives the model the one it received, with null for the other. The Boolean
 * results of the sync observers are not used.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.listener.GetPhoneContactsListener;
import com.yc.gloryfitpro.model.main.device.ContactsModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.ContactsView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.ContactsSyncListener;

import java.util.List;

/** Reads the phone's contacts, remembers the ones chosen, and syncs them to the watch. */
public class ContactsPresenter extends BasePresenter<ContactsModelImpl, ContactsView> {

    public ContactsPresenter(ContactsModelImpl model, ContactsView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** True for a non-empty string of digits only. */
    public boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Any non-digit, such as '+' or a space, makes the result false, so "+86123" fails.
            // Character.isDigit also accepts digits from other Unicode scripts.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The index letter of a pinyin key: its first letter, or "#" when it has none. */
    public String getAlpha(String pinyin) {
        if (pinyin == null || pinyin.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        // "zhang" gives 'Z' and "Z"; "1abc" gives '1' and "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    public void getPhoneAllContacts(GetPhoneContactsListener listener) {
        // The loading indicator is shown before the request and dismissed in both onNext and
        // onError, so it does not stay up after a failure.
        mView.showLoading();
        mModel.getPhoneAllContacts(MyApplication.getContext(), listener, mCompositeDisposable, new BaseDisposableObserver<List<ContactsInfoDao>>() {
            @Override
            public void onNext(List<ContactsInfoDao> list) {
                mView.dismissLoading();
                mView.getPhoneAllContactsResult(list);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's default error handling runs first, then the indicator is
                // closed.
                super.onError(e);
                mView.dismissLoading();
            }
        });
    }

    public List<ContactsInfoDao> queryContactsInfoDao() {
        return mModel.queryContactsInfoDao();
    }

    public void saveContactsInfoDao(List<ContactsInfoDao> list) {
        mModel.saveContactsInfoDao(list);
    }

    public void syncContactsInfoToDevice(List<ContactsInfoDao> list, ContactsSyncListener listener) {
        // The model receives exactly one listener: the nadalsdk one here and the utesdk one in the
        // overload below.
        mModel.syncContactsInfoToDevice(list, listener, null, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
            }
        });
    }

    public void syncContactsInfoToDevice(List<ContactsInfoDao> list, com.yc.utesdk.listener.ContactsSyncListener listener) {
        mModel.syncContactsInfoToDevice(list, null, listener, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
            }
        });
    }
}
