/*
 * Answers whether the connected device supports a feature. It maps feature IDs to one-based
 * positions and tests bits in two stored integers. featureIds fixes the ID order, and toIndex and
 * toIndexes turn IDs into positions. isSupported reads the matching bit from SPUtil: list 1 for
 * positions 1 to 24 and list 2 for positions 25 to 48. querySupport runs the same check over a
 * list and wraps the 0/1 results in a success Response. Nothing is cached, so every lookup
 * rebuilds the ID list and rereads the stored integers.
 */
package manager;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class FunctionSupport {

    // 各功能ID在列表中的序号
    public final int indexTemperature = 1;
    public final int indexSteps = 2;
    public final int indexCalculateHeartRate = 3;
    public final int indexBloodPressure = 4;
    public final int indexCalculateBloodPressure = 5;
    public final int indexBattery = 6;
    public final int indexReboot = 7;
    public final int indexUseJieliOtaName = 8;
    public final int indexMtu = 9;
    public final int indexMoreAlarm = 10;
    public final int indexCombinedCommandQuery = 11;
    public final int indexSupport2024 = 12;
    public final int indexWorldClock1 = 13;
    public final int indexWorldClock2 = 14;
    public final int indexMaxGpsLineSize = 15;
    public final int indexPersonalDetail = 16;
    public final int indexOpenApi = 17;
    public final int indexMaxContactNum = 18;
    public final int indexVolume = 19;
    public final int indexPhoneMac = 20;
    public final int indexIgnore = 21;
    public final int indexLog = 22;
    public final int indexOutputSportData = 23;
    public final int indexBleConnectSet = 24;
    public final int indexFindPhone = 25;
    public final int indexGpsSport = 26;
    public final int indexDisplayHireCar = 27;
    public final int indexDisplayHireCarValue = 28;
    public final int indexMaxList = 29;
    public final int indexDeviceMessageList = 30;
    public final int indexAlarmMaxValue = 31;
    public final int indexAppAlarmMaxValue = 32;
    public final int indexAlarmMillinet = 33;
    public final int indexGpsPackageFile = 34;
    public final int index3gSpiFlash = 35;
    public final int indexGps = 36;
    public final int indexTwoPacket = 37;
    public final int indexSet15Minutes = 38;

    public static FunctionSupport instance = null;

    /**
     * Lazily creates one shared instance; the method is synchronized so two threads calling at
     * once cannot both construct it.
     */
    public static synchronized FunctionSupport getInstance() {
        if (null == instance) {
            instance = new FunctionSupport();
        }
        return instance;
    }

    /**
     * Treats the argument as a feature ID rather than a position, so it goes through toIndex
     * first; isSupported(35) becomes position 8 and tests bit 7 of list 1.
     */
    public int isSupported(int index){
        return isSupported(index ,true);
    }


    // 功能ID列表，位置+1即为功能位序号
    public final List<Integer> featureIds(){
        // A fresh list is built on every call, so callers may change the result without affecting
        // later lookups. The order is the contract: moving an entry changes which stored bit it
        // maps to and shifts every index constant after it.
        List<Integer> featureIdList = new ArrayList<>();
        featureIdList.add(26);
        featureIdList.add(8);
        featureIdList.add(42);
        featureIdList.add(4);
        featureIdList.add(44);
        featureIdList.add(3);
        featureIdList.add(1);
        featureIdList.add(35);
        featureIdList.add(31);
        featureIdList.add(29);
        featureIdList.add(28);
        featureIdList.add(40);
        featureIdList.add(7);
        featureIdList.add(12);
        featureIdList.add(25);
        featureIdList.add(60);
        featureIdList.add(56);
        featureIdList.add(24);
        featureIdList.add(11);
        featureIdList.add(10);
        featureIdList.add(50);
        featureIdList.add(33);
        featureIdList.add(37);
        featureIdList.add(2);
        featureIdList.add(9);
        featureIdList.add(52);
        featureIdList.add(48);
        featureIdList.add(45);
        featureIdList.add(55);
        featureIdList.add(32);
        featureIdList.add(209);
        featureIdList.add(210);
        featureIdList.add(49);
        featureIdList.add(39);
        featureIdList.add(53);
        featureIdList.add(15);
        featureIdList.add(57);
        featureIdList.add(23);

        return featureIdList;
    }

    /**
     * Converts the codes to positions, then calls isSupported without a second conversion. The
     * result keeps the input's order and length, with 1 for a set bit and 0 otherwise, including
     * codes absent from featureIds. The status is SUCCESS even when every entry is 0.
     */
    public Response<List<Integer>> querySupport(List<Integer> supportCodes){

        List<Integer> supportList = toIndexes(supportCodes);

        List<Integer> resultList = new ArrayList<>();
        for (int i = 0; i < supportList.size(); i++) {
            int isSupport = isSupported(supportList.get(i),false);
            resultList.add(isSupport);
        }

        LogUtils.d("resultList ="+new Gson().toJson(resultList));
        return new Response<>(Response.SUCCESS,resultList);
    }



    /**
     * Linear search of featureIds that returns the first match's position plus one. An ID not in
     * the list returns 0, which isSupported then reports as unsupported. Example: 42 is the third
     * entry, so it returns 3.
     */
    public final int toIndex(int featureId){
        List<Integer> featureIdList = featureIds();

        int index = 0;

        for (int i = 0; i < featureIdList.size(); i++) {
            if(featureId == featureIdList.get(i)){
                index = i+1;
                break;
            }
        }

        return index;
    }

    /**
     * Maps each ID in turn with toIndex, which rebuilds the 38-entry list for every element.
     */
    public final List<Integer> toIndexes(List<Integer> featureIds){
        List<Integer> list = new ArrayList<>();

        for (int featureId:featureIds) {
            list.add(toIndex(featureId));
        }

        return list;
    }

    public final int isSupported(int index ,boolean isFeatureId){
        if(isFeatureId){
            index = toIndex(index);
        }

        int ret = 0;
        int characteristicFunctionList = 0;
        // Positions 1–24 read the first stored integer and 25–48 the second. Position 0 (from an
        // unknown ID) or anything above 48 falls to the else branch and reports 0 without reading
        // storage.
        if (index >= 1 && index <= 24) {
            characteristicFunctionList = SPUtil.getInstance().getCharacterisicFunctionList1();
        } else if (index >= 25 && index <= 48) {
            characteristicFunctionList = SPUtil.getInstance().getCharacterisicFunctionList2();
        } else {
            LogUtils.d("");
            return ret;
        }
        // Shifts to zero-based and folds into 0–23 so both integers use bits 0 to 23; position 26
        // becomes 25, then 1, so it tests bit 1 (value 2) of list 2.
        index--;
        index = index%24;

        // Math.pow(2, index) is the single-bit mask 1 << index; the result is 1 only if that bit
        // is set.
        if ((characteristicFunctionList & (int) Math.pow(2, index)) == (int) Math.pow(2, index)) {
            ret = 1;
        }

        return ret;
    }
}
