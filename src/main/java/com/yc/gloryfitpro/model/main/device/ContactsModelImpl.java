/*
 * Reads the phone's contacts, keeps the chosen ones in the database and sends a list of them to
 * the watch. Reading walks the contacts provider's phone rows on an io thread, cleans each number,
 * computes a pinyin sort key with getPinYin, posts the progress to the main thread and finally
 * sorts by that key. Sending picks the RK SDK or the other SDK by platform and passes that SDK's
 * own progress listener.
 */
package com.yc.gloryfitpro.model.main.device;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.listener.GetPhoneContactsListener;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.ContactsInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.ContactsSyncListener;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/** The phone's contacts, the ones last sent to the watch, and sending them. */
public class ContactsModelImpl extends BaseModel {

    /**
     * Reads every contact with a phone number, sorted by the pinyin of its name; the listener gets
     * the share read so far, in percent, on the main thread.
     */
    public void getPhoneAllContacts(Context context, GetPhoneContactsListener listener, CompositeDisposable compositeDisposable, DisposableObserver<List<ContactsInfoDao>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            List<ContactsInfoDao> list = new ArrayList<>();
            // The phone-data table gives one row per number, so a contact with two numbers yields
            // two entries; try-with-resources closes the cursor even when reading a row throws.
            try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null)) {
                if (cursor != null) {
                    int count = cursor.getCount();
                    while (cursor.moveToNext()) {
                        String name = cursor.getString(0);
                        String phone = cursor.getString(1);
                        if (phone != null) {
                            // Spaces and dashes are removed, so "12 34-56" becomes "123456"; a
                            // null number stays null.
                            phone = phone.replace(" ", "").replace("-", "");
                        }
                        list.add(new ContactsInfoDao(null, name, phone, getPinYin(name), false));
                        // The listener shows the progress in a dialog, so it runs on the main thread.
                        int progress = list.size() * 100 / count;
                        // Progress is the rows read times 100 over the row count, in integer math:
                        // with 200 rows the 50th row reports 25 and the last row reports 100.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onGetContacts(progress));
                    }
                }
            }
            // getPinYin never returns null, and "~" sorts after every uppercase letter, so names
            // without a leading letter go to the end.
            Collections.sort(list, (a, b) -> a.getPinYin().compareTo(b.getPinYin()));
            return Observable.just(list);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    public List<ContactsInfoDao> queryContactsInfoDao() {
        return getDaoHelper().queryContactsInfoDao();
    }

    public void saveContactsInfoDao(List<ContactsInfoDao> list) {
        getDaoHelper().saveContactsInfoDao(list);
    }

    public void syncContactsInfoToDevice(List<ContactsInfoDao> list, ContactsSyncListener listener,
                                         com.yc.utesdk.listener.ContactsSyncListener rkListener,
                                         CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> response;
            // Only the chosen SDK's listener is handed on; the other listener is not used on that
            // path.
            if (DevicePlatform.getInstance().isRKPlatform()) {
                List<com.yc.utesdk.bean.ContactsInfo> rkList = new ArrayList<>();
                for (ContactsInfoDao dao : list) {
                    rkList.add(new com.yc.utesdk.bean.ContactsInfo(dao.getName(), dao.getPhone()));
                }
                response = getUteBleConnectionRk().syncContactsToDevice(rkList, rkListener);
            } else {
                List<ContactsInfo> jxList = new ArrayList<>();
                for (ContactsInfoDao dao : list) {
                    ContactsInfo info = new ContactsInfo();
                    info.setName(dao.getName());
                    info.setPhone(dao.getPhone());
                    jxList.add(info);
                }
                response = getUteBleConnection().syncContactsInfoToDevice(jxList, listener);
            }
            // Only the success flag reaches the observer, on the main thread.
            return Observable.just(response.isSuccess());
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /** Uppercase toneless pinyin of a name ("~" when it starts with no Latin letter). */
    private String getPinYin(String name) {
        // A null or empty name gets "~" at once.
        if (name == null || name.isEmpty()) {
            return "~";
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            // Characters above 128 are looked up in pinyin4j and only the first reading is kept; a
            // character with no reading, or one whose lookup throws, adds nothing.
            if (c > 128) {
                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    if (readings != null && readings.length > 0) {
                        sb.append(readings[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Other characters, spaces and digits included, are kept and uppercased, so "anna
                // 2" gives "ANNA 2".
                sb.append(Character.toUpperCase(c));
            }
        }
        String pinyin = sb.toString();
        // Only the first character decides: "2PAC" starts with a digit and becomes "~", and an
        // empty result, such as one from characters with no reading, also becomes "~".
        if (pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
            return "~";
        }
        return pinyin;
    }
}
