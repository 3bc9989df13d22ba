/*
 * Decides which push message types are shown, using bit flags kept in two integers read from
 * SPUtil. Each type is mapped to its 1-based position in the fixed ordered list from
 * getMessageTypes. Positions 1–24 select a bit in the first stored value and 25–48 a bit in the
 * second. isMessageTypeEnabled tests one position, filterEnabledMessageTypes and
 * getEnabledMessageTypes apply that test to lists of types, and toIndexes turns types into
 * positions. The flags are read from SPUtil on every check, so the manager itself holds no state
 * besides its shared instance.
 */
package pushmessage;

import com.google.gson.Gson;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * func : 消息推送
 * 需要屏蔽的Type，按位组合得到 PushMessageDisplay值，保存在SPUtil中
 */
public class PushMessageDisplayManager {
    /**
     * Created lazily by getInstance; being public and non-final, it can also be set directly from
     * outside.
     */
    public static PushMessageDisplayManager instance;

    /**
     * Synchronized so that two threads calling this at the same time cannot both see null and
     * build two instances.
     */
    public static synchronized PushMessageDisplayManager getInstance() {
        if (instance == null) {
            instance = new PushMessageDisplayManager();
        }
        return instance;
    }

    /**
     * Each constant's value equals its number; only the types placed in getMessageTypes take part
     * in the display checks.
     */
    public final int messageType1 = 1;
    public final int messageType2 = 2;
    public final int messageType3 = 3;
    public final int messageType4 = 4;
    public final int messageType5 = 5;
    public final int messageType6 = 6;
    public final int messageType7 = 7;
    public final int messageType8 = 8;
    public final int messageType9 = 9;
    public final int messageType10 = 10;
    public final int messageType11 = 11;
    public final int messageType12 = 12;
    public final int messageType13 = 13;
    public final int messageType14 = 14;
    public final int messageType15 = 15;
    public final int messageType16 = 16;
    public final int messageType17 = 17;
    public final int messageType18 = 18;
    public final int messageType19 = 19;
    public final int messageType20 = 20;

    public final int messageType21 = 21;
    public final int messageType22 = 22;
    public final int messageType23 = 23;
    public final int messageType24 = 24;
    public final int messageType25 = 25;
    public final int messageType26 = 26;
    public final int messageType27 = 27;
    public final int messageType28 = 28;
    public final int messageType29 = 29;
    public final int messageType30 = 30;
    public final int messageType31 = 31;
    public final int messageType32 = 32;
    public final int messageType33 = 33;
    public final int messageType34 = 34;
    public final int messageType35 = 35;
    public final int messageType36 = 36;
    public final int messageType37 = 37;
    public final int messageType38 = 38;
    public final int messageType39 = 39;
    public final int messageType40 = 40;

    public final int messageType41 = 41;
    public final int messageType42 = 42;
    public final int messageType43 = 43;
    public final int messageType44 = 44;
    public final int messageType45 = 45;
    public final int messageType46 = 46;
    public final int messageType47 = 47;
    public final int messageType48 = 48;
    public final int messageType49 = 49;
    public final int messageType50 = 50;
    public final int messageType51 = 51;
    public final int messageType52 = 52;
    public final int messageType53 = 53;
    public final int messageType54 = 54;
    public final int messageType55 = 55;
    public final int messageType56 = 56;
    public final int messageType57 = 57;
    public final int messageType58 = 58;
    public final int messageType59 = 59;
    public final int messageType60 = 60;

    public final int messageType61 = 61;
    public final int messageType62 = 62;
    public final int messageType63 = 63;
    public final int messageType64 = 64;
    public final int messageType65 = 65;
    public final int messageType66 = 66;
    public final int messageType67 = 67;
    public final int messageType68 = 68;
    public final int messageType69 = 69;
    public final int messageType70 = 70;
    public final int messageType71 = 71;


    /**************************************************
     * 这里的位置，是从下往上开始了，
     * index =1 --->1；index =2 --->2；index =3 --->4；index =4 --->8......
     *****************************************/
    public final int getMessageTypeIndex(int messageType) {
        // Returns 0 when the type is not in the list; isMessageTypeEnabled then treats 0 as out of
        // range and reports it as not shown.
        int index = 0;
        // The list holds 19 types, so a found type gets an index from 1 to 19, e.g. type 44 is
        // second and gives 2.
        List<Integer> list = getMessageTypes();
        for (int i = 0; i < list.size(); i++) {
            if (messageType == list.get(i)) {
                index = i + 1;
                break;
            }
        }
        return index;
    }

    /**
     * 给定一个 Type， 得到是否需要显示
     *
     * @param messageType   消息类型；transformType 为 false 时，传的是排序序号
     * @param transformType 为 true 时，先把 messageType 转成排序序号
     * @return 1 显示，0 不显示
     */
    public final int isMessageTypeEnabled(int messageType, boolean transformType) {
        int result = 0;
        int function = 0;

        if (transformType) {
            messageType = getMessageTypeIndex(messageType);
        }

        // With transformType true the index is at most 19, so only the first stored value is used;
        // the second is reached only when a raw index from 25 to 48 is passed in.
        if (messageType >= 1 && messageType <= 24) {
            function = SPUtil.getInstance().getPushMessageDisplay1();
        } else if (messageType >= 25 && messageType <= 48) {
            function = SPUtil.getInstance().getPushMessageDisplay2();
        } else {
            // Indexes below 1 or above 48, including 0 for an unknown type, end here with result
            // 0.
            LogUtils.d("messageType 超过范围了");
            return result;
        }
        // 每个值保存24个序号，取对应的位
        int bit = (int) Math.pow(2.0, (messageType - 1) % 24);
        if ((function & bit) == bit) {
            result = 1;
        }

        LogUtils.d("result =" + result + ",messageType =" + messageType + ",function =" + function);
        return result;
    }

    /**
     * A new list is built on every call, so callers may change it freely. The order sets each
     * type's bit position, so moving an entry changes which stored bit controls which type.
     */
    public final List<Integer> getMessageTypes() {
        List<Integer> list = new ArrayList<>();
        list.add(messageType6);
        list.add(messageType44);
        list.add(messageType51);
        list.add(messageType13);
        list.add(messageType12);
        list.add(messageType18);
        list.add(messageType15);
        list.add(messageType37);
        list.add(messageType27);
        list.add(messageType29);
        list.add(messageType9);
        list.add(messageType17);
        list.add(messageType7);
        list.add(messageType30);
        list.add(messageType47);
        list.add(messageType48);
        list.add(messageType8);
        list.add(messageType1);
        list.add(messageType33);
        return list;
    }

    //把真实Type转为排序序号
    //转成排序序号之后，再判断是否显示
    public final List<Integer> filterEnabledMessageTypes(List<Integer> indexes) {
        // Each input type is converted on its own, so a type not in getMessageTypes gets index 0
        // and is skipped without shifting the others.
        List<Integer> resultList = new ArrayList<>();
        for (int i = 0; i < indexes.size(); i++) {
            // The index is computed here, so the check below is called with transformType false.
            int messageType = getMessageTypeIndex(indexes.get(i));
            if (isMessageTypeEnabled(messageType, false) == 1) {
                // The original type is added, not its index, and input order is kept.
                resultList.add(indexes.get(i));
            }
        }
        // The result is logged as JSON through Gson.
        LogUtils.d("resultList =" + new Gson().toJson(resultList));
        return resultList;
    }

    /**
     * Gives the listed types whose bit is set, in getMessageTypes order.
     */
    public List<Integer> getEnabledMessageTypes() {
        return filterEnabledMessageTypes(getMessageTypes());
    }

    //把真实Type，转成排序序号
    public final List<Integer> toIndexes(List<Integer> types) {
        // Unlike getMessageTypeIndex, types not in the list are dropped here instead of becoming
        // 0, so the result can be shorter than the input and positions may no longer line up with
        // it.
        List<Integer> sourceList = getMessageTypes();
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            int messageType = types.get(i);
            int j = 0;
            for (j = 0; j < sourceList.size(); j++) {
                if (messageType == sourceList.get(j)) {
                    // A type that appears twice in the input gives its index twice.
                    indexes.add(j + 1);
                    break;
                }
            }
        }
        return indexes;
    }
}
