/*
 * Builds and reshapes the list of DeviceFunctionBean rows that DeviceDataAdapter shows, always
 * editing the caller's list in place so a list shared with the adapter stays the same object. The
 * preset builders and addFunction end in getFilterFunction, which sorts the rows, removes
 * duplicates, regroups them under two generated headers and assigns corner styles. removeFunction
 * and the value setters do not regroup the list. notifyAdapterDataChange reruns the filter on the
 * adapter's own data and then redraws.
 */
package com.yc.gloryfitpro.ui.fragment.device;

import android.view.View;

import com.yc.gloryfitpro.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceFunctionUtils {

    /**
     * After filtering, sms, callRemind, health and appRemind sit under the functions header, and
     * ids 15–22 sit under the other header. That gives six entries under other, so both groups get
     * top and bottom corners.
     */
    public static List<DeviceFunctionBean> getDefaultFunction() {
        List<DeviceFunctionBean> deviceFunctionBeanList = new ArrayList<>();
        deviceFunctionBeanList.add(new DeviceFunctionBean(1, DeviceFunction.sms));
        deviceFunctionBeanList.add(new DeviceFunctionBean(1, DeviceFunction.callRemind));
        deviceFunctionBeanList.add(new DeviceFunctionBean(1, DeviceFunction.health));
        deviceFunctionBeanList.add(new DeviceFunctionBean(1, DeviceFunction.appRemind));
        deviceFunctionBeanList.add(new DeviceFunctionBean(1, DeviceFunction.contacts));
        deviceFunctionBeanList.add(new DeviceFunctionBean(1, DeviceFunction.settingDevice));
        deviceFunctionBeanList.add(new DeviceFunctionBean(1, DeviceFunction.reset));
        deviceFunctionBeanList.add(new DeviceFunctionBean(1, DeviceFunction.firmwareUpgrade));
        deviceFunctionBeanList.add(new DeviceFunctionBean(1, DeviceFunction.unbind));
        return getFilterFunction(deviceFunctionBeanList);
    }

    /**
     * Replaces the contents of a non-null funcList with all twelve functions and returns that same
     * list. A null argument gets a new list.
     */
    public static List<DeviceFunctionBean> getAllFunction(List<DeviceFunctionBean> funcList) {
        if (funcList == null) {
            funcList = new ArrayList<>();
        }
        funcList.clear();
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.sms));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.clock));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.callRemind));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.health));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.appRemind));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.contacts));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.smsReply));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.sos));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.settingDevice));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.reset));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.firmwareUpgrade));
        funcList.add(new DeviceFunctionBean(1, DeviceFunction.unbind));
        return getFilterFunction(funcList);
    }

    /**
     * Refills a non-null list in place so any holder of that reference sees the defaults.
     */
    public static List<DeviceFunctionBean> getDefaultFunction(List<DeviceFunctionBean> deviceFunctionBeanList) {
        if (deviceFunctionBeanList != null) {
            deviceFunctionBeanList.clear();
            deviceFunctionBeanList.addAll(getDefaultFunction());
            return deviceFunctionBeanList;
        }
        return getDefaultFunction();
    }

    /**
     * 桌面排序
     *
     * @param mDatas
     */
    public static List<DeviceFunctionBean> getFilterFunction(List<DeviceFunctionBean> mDatas) {
        if (mDatas != null) {
            //1.移除function大于100的项（标题）
            for (int i = mDatas.size() - 1; i >= 0; i--) {
                if (mDatas.get(i).function > 100) {
                    mDatas.remove(i);
                }
            }

            //2.按function升序排序
            Collections.sort(mDatas, new Comparator<DeviceFunctionBean>() {
                @Override
                public int compare(DeviceFunctionBean o1, DeviceFunctionBean o2) {
                    return o1.function - o2.function;
                }
            });
            //3.去重
            for (int i = mDatas.size() - 1, currentOrder = -1; i >= 0; i--) {
                if (mDatas.get(i).function == currentOrder) {
                    currentOrder = mDatas.get(i).function;
                    mDatas.remove(i);
                } else {
                    currentOrder = mDatas.get(i).function;
                }
            }
            //4.分为两部分：function<=11（所有功能） 和 function<=22（其他功能）
            List<DeviceFunctionBean> functionsGroup = new ArrayList<>();
            List<DeviceFunctionBean> otherGroup = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {
                // A header is created only with its group's first item. Ids of 11 or less join the
                // functions group and ids 12–22 join the other group. Ids from 23 to 100 join
                // neither and are lost when mDatas is refilled.
                if (mDatas.get(i).function <= 11) {
                    if (functionsGroup.size() == 0) {
                        functionsGroup.add(new DeviceFunctionBean(0, DeviceFunction.functions));
                    }
                    functionsGroup.add(mDatas.get(i));
                } else if (mDatas.get(i).function <= 22 && mDatas.get(i).function > 11) {
                    if (otherGroup.size() == 0) {
                        otherGroup.add(new DeviceFunctionBean(0, DeviceFunction.other));
                    }
                    otherGroup.add(mDatas.get(i));
                }
            }
            // Sizes include the header at index 0. A size of 2 makes the single item bgType 3. A
            // size of 3 or more makes index 1 the top (1), the last entry the bottom (2) and the
            // rest 0; for example, size 3 gives [header, 1, 2].
            int size = otherGroup.size();
            if (size == 2) {
                otherGroup.get(size - 1).setBgType(3);
            } else if (size >= 3) {
                // Items between the first and last are reset to bgType 0. The adapter draws
                // bgType 0 with square corners.
                for (int i = 2; i < size - 1; i++) {
                    otherGroup.get(i).setBgType(0);
                }
                otherGroup.get(1).setBgType(1);
                otherGroup.get(size - 1).setBgType(2);

                // The functions group is restyled only in this branch. With a single functions
                // item, bgType 1 is overwritten by 2 on the same bean.
                if (!functionsGroup.isEmpty()) {
                    for (int i = 2; i < functionsGroup.size() - 1; i++) {
                        functionsGroup.get(i).setBgType(0);
                    }
                    functionsGroup.get(1).setBgType(1);
                    functionsGroup.get(functionsGroup.size() - 1).setBgType(2);
                }
            }

            // Refilling the same list object, functions group first, keeps the adapter's data
            // reference valid.
            mDatas.clear();
            mDatas.addAll(functionsGroup);
            mDatas.addAll(otherGroup);
        }
        return mDatas;
    }

    /**
     * Removes one match and then restarts by recursion. Continuing the for-each after list.remove
     * would make the iterator throw ConcurrentModificationException. The recursion depth equals
     * the number of matches.
     */
    public static void removeFunction(List<DeviceFunctionBean> list, int functionId) {
        if (list != null) {
            for (DeviceFunctionBean bean : list) {
                if (bean.function == functionId) {
                    list.remove(bean);
                    removeFunction(list, functionId);
                    return;
                }
            }
        }
    }

    public static void addFunction(List<DeviceFunctionBean> list, int functionId) {
        if (list != null) {
            boolean isExist = false;
            for (DeviceFunctionBean bean : list) {
                if (bean.function == functionId) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                int itemType;
                // Ids of 10 or less give item type 1, ids from 11 to 100 give type 2, and higher
                // ids give type 0. A header id is added and then removed again by the filter
                // below, which runs even if nothing was added.
                if (functionId <= 10) {
                    itemType = 1;
                } else if (functionId <= 100) {
                    itemType = 2;
                } else {
                    itemType = 0;
                }
                list.add(new DeviceFunctionBean(itemType, functionId));
            }
            getFilterFunction(list);
        }
    }

    /**
     * Sets the value only on the first bean with the id, turning the int into text through
     * StringUtil.getStringResources. It neither regroups nor redraws the list.
     */
    public static void updateFunctionValue(List<DeviceFunctionBean> list, int functionId, int value) {
        if (list != null) {
            for (DeviceFunctionBean bean : list) {
                if (bean.function == functionId) {
                    bean.setValue(StringUtil.getInstance().getStringResources(value));
                    return;
                }
            }
        }
    }

    public static void updateFunctionValue(List<DeviceFunctionBean> list, int functionId, String value) {
        if (list != null) {
            for (DeviceFunctionBean bean : list) {
                if (bean.function == functionId) {
                    bean.setValue(value);
                    return;
                }
            }
        }
    }

    /**
     * VISIBLE adds the function. INVISIBLE and GONE both remove it.
     */
    public static void setFunctionValue(View view, List<DeviceFunctionBean> list, int functionId) {
        if (view != null && list != null) {
            if (view.getVisibility() == View.VISIBLE) {
                addFunction(list, functionId);
            } else {
                removeFunction(list, functionId);
            }
        }
    }

    public static void notifyAdapterDataChange(DeviceDataAdapter adapter) {
        if (adapter != null && adapter.getData() != null) {
            getFilterFunction(adapter.getData());
            adapter.notifyDataSetChanged();
        }
    }

}
