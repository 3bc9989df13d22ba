/*
 * Holds a list of results, each pairing a service id with a list of int command codes; neither
 * list can be read back through this class.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class SupportCommand {
    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<SupportCommand.CommandSetResult> commandSetResultList;

    public void setCommandSetResultList(List<SupportCommand.CommandSetResult> commandSetResultList) {
        this.commandSetResultList = commandSetResultList;
    }

    public static class CommandSetResult {
        private List<Integer> commandList;
        private int serviceId;

        public void setCommandList(List<Integer> commandList) {
            this.commandList = commandList;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }
    }
}
