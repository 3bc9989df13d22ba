/*
 * Builds a query as a list of CommandSet entries, each pairing a service id with the int command
 * codes being asked about under it.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class SupportCommandRequest {
    /**
     * Null until setCommandSetList is called; the getter returns the same list reference, so
     * callers can add entries to it in place.
     */
    private List<SupportCommandRequest.CommandSet> commandSetList;

    public List<SupportCommandRequest.CommandSet> getCommandSetList() {
        return commandSetList;
    }

    public void setCommandSetList(List<SupportCommandRequest.CommandSet> commandSetList) {
        this.commandSetList = commandSetList;
    }

    public static class CommandSet {
        private List<Integer> commandList;
        private int serviceId;

        /**
         * Its only constructor, so every CommandSet is created with both its id and its list; the
         * list is stored by reference and may be null.
         */
        public CommandSet(int serviceId, List<Integer> commandList) {
            this.serviceId = serviceId;
            this.commandList = commandList;
        }

        public List<Integer> getCommandList() {
            return commandList;
        }

        public void setCommandList(List<Integer> commandList) {
            this.commandList = commandList;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }
    }
}
