/*
 * Builds the world clock city list from two parallel string-array resources and attaches a sort
 * key to each entry. The work runs on the io scheduler and the finished list is delivered once on
 * the main thread. The key is the uppercase toneless pinyin of Chinese characters combined with
 * any ASCII characters kept as they are, or "~" when no key starting with a letter can be made.
 */
package com.yc.gloryfitpro.model.main.device;

import android.content.Context;
import android.text.TextUtils;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.model.base.BaseModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class WorldClockSelectModelImpl extends BaseModel implements WorldClockSelectModel {


    @Override
    public void getWorldClockSource(Context context, CompositeDisposable compositeDisposable, DisposableObserver<List<WorldClockInfoBean>> disposableObserver) {

        compositeDisposable.add(Observable.defer(() ->
                {
                    List<WorldClockInfoBean> worldClockInfoBeanList = new ArrayList<>();
                    String[] regionArr = context.getResources().getStringArray(R.array.world_alarm_clock_region_arr);
                    String[] timeArr = context.getResources().getStringArray(R.array.world_alarm_clock_time_arr);
                    // Entries are paired by index; if one array is longer, its extra items are
                    // dropped rather than read out of bounds.
                    int length = Math.min(regionArr.length, timeArr.length);
                    for (int i = 0; i < length; i++) {
                        WorldClockInfoBean bean = new WorldClockInfoBean(regionArr[i], timeArr[i]);
                        bean.setPinYin(getPinYin(regionArr[i]));
                        worldClockInfoBeanList.add(bean);
                    }
                    return Observable.just(worldClockInfoBeanList);
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    private String getPinYin(String city) {
        if (TextUtils.isEmpty(city)) {
            return "~";
        }
        StringBuilder sb = new StringBuilder();
        char[] chars = city.toCharArray();

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < chars.length; i++) {
            // Characters at or below 128 are copied unchanged, so Latin names keep their original
            // case: "Paris" stays "Paris", while "北京" becomes "BEIJING".
            if (chars[i] > 128) {
                try {
                    // Only the first reading is used for a character that has several; if the
                    // lookup throws, that character is left out of the key.
                    sb.append(PinyinHelper.toHanyuPinyinStringArray(chars[i], format)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(chars[i]);
            }
        }
        String pinyinStr = sb.toString();
        if (TextUtils.isEmpty(pinyinStr)) {
            return "~";
        }
        char firstChar = pinyinStr.charAt(0);
        // A key beginning with a digit, space or symbol falls back to "~", which lies above both
        // letter ranges in ASCII; for example "1Town" gives "~".
        if (!((firstChar >= 'A' && firstChar <= 'Z') || (firstChar >= 'a' && firstChar <= 'z'))) {
            return "~";
        }
        return pinyinStr;
    }
}
