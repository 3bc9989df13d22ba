/*
 * Answers a capability query by checking each requested service and command against a fixed table
 * of supported ones. getSupportCommand builds that table through buildCommandSets once per call,
 * finds each requested service in it, and returns one flag list per requested service: 1 where the
 * command is in the table, 0 where it is not or where the service is absent. One table entry
 * varies with a device flag read from DeviceModeJX at build time, so the same request can get
 * different answers between calls. A lazily created shared instance is reached through
 * getInstance.
 */
package quanelix;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SupportCommand;
import com.yc.nadalsdk.bean.SupportCommandRequest;
import com.yc.nadalsdk.ble.open.DeviceModeJX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class SupportCommandManager {

    /**
     * Creates the instance on the first call; the method is synchronized on the class, so
     * concurrent first calls through it cannot build two instances.
     */
    public synchronized static SupportCommandManager getInstance() {
        if (instance == null) {
            instance = new SupportCommandManager();
        }
        return instance;
    }

    /**
     * The output keeps the request's order and sizes: one CommandSetResult per requested set, each
     * with exactly as many 0/1 flags as the request listed commands, in the same positions.
     * Example with the new-HR flag set: service 1 with commands [41, 2, 99] yields [1, 1, 0];
     * without the flag it yields [0, 1, 0]; an unknown service 5 with two commands yields [0, 0].
     */
    public Response<SupportCommand> getSupportCommand(SupportCommandRequest supportCommandRequest) {
        List<SupportCommandRequest.CommandSet> commandSetList = supportCommandRequest.getCommandSetList();
        // Rebuilt on every request, so the service 1 entry reflects the device flag as it stands
        // at this call.
        List<SupportCommandRequest.CommandSet> commandAll = buildCommandSets();
        SupportCommand supportCommand = new SupportCommand();
        List<SupportCommand.CommandSetResult> commandSetResultList = new ArrayList<>();
        for (int i = 0; i < commandSetList.size(); i++) {
            SupportCommand.CommandSetResult commandSetResult = new SupportCommand.CommandSetResult();
            boolean isHasServiceType = false;
            List<Integer> serverTypeList = new ArrayList<>();
            int serviceId = commandSetList.get(i).getServiceId();
            List<Integer> commandList = commandSetList.get(i).getCommandList();
            // Linear search that stops at the first entry with the same service id; each id
            // appears once in the table, so the first match is the only one.
            for (int j = 0; j < commandAll.size(); j++) {
                if (commandAll.get(j).getServiceId() == serviceId) {
                    isHasServiceType = true;
                    serverTypeList = commandAll.get(j).getCommandList();
                    break;
                }
            }
            commandSetResult.setServiceId(serviceId);
            if (isHasServiceType) {
                List<Integer> commandListResult = new ArrayList<>();
                for (int j = 0; j < commandList.size(); j++) {
                    // Membership is by Integer equality, so repeated command ids in the request
                    // each get their own flag in their own position.
                    if (serverTypeList.contains(commandList.get(j))) {
                        commandListResult.add(1);
                    } else {
                        commandListResult.add(0);
                    }
                }
                commandSetResult.setCommandList(commandListResult);
            } else {
                // An unknown service still gets a result of the requested length, filled with
                // zeros, so callers can index it like a known one.
                List<Integer> commandListResult = new ArrayList<>();
                for (int j = 0; j < commandList.size(); j++) {
                    commandListResult.add(0);
                }
                commandSetResult.setCommandList(commandListResult);
            }
            commandSetResultList.add(commandSetResult);
        }
        supportCommand.setCommandSetResultList(commandSetResultList);
        // Every path through this method returns status 0x186A0 with the result; unsupported
        // commands are reported only through the flags, never through the status.
        return new Response<>(0x186A0, supportCommand);

    }

    /**
     * Builds a new list of 17 service entries on each call, each pairing a service id with the
     * command ids supported for it.
     */
    public final List<SupportCommandRequest.CommandSet> buildCommandSets() {
        List<Integer> serviceType8CommanList = Arrays.stream(new int[]{1, 3}).boxed().collect(Collectors.toList());
        List<Integer> serviceType4CommanList = Arrays.stream(new int[]{1, 2}).boxed().collect(Collectors.toList());
        List<Integer> serviceType3CommanList = Arrays.stream(new int[]{1001, 1003, 1004, 1005}).boxed().collect(Collectors.toList());
        List<Integer> serviceType1CommandListWithNewHr = Arrays.stream(new int[]{2, 3, 4, 5, 6, 7, 8, 9, 13, 33, 41, 42, 49, 56, 67, 69, 70}).boxed().collect(Collectors.toList());
        List<Integer> serviceType1CommandListWithoutNewHr = Arrays.stream(new int[]{2, 3, 4, 5, 6, 7, 8, 9, 13, 33, 49, 56, 67, 69, 70}).boxed().collect(Collectors.toList());
        List<Integer> serviceType1CommanList;
        // Commands 41 and 42 of service 1 depend on device function flag 16384
        boolean isEnableNewHR = DeviceModeJX.isHasFunction_2(16384);
        if (isEnableNewHR) {
            serviceType1CommanList = serviceType1CommandListWithNewHr;
        } else {
            serviceType1CommanList = serviceType1CommandListWithoutNewHr;
        }
        List<Integer> serviceType7CommanList = Arrays.stream(new int[]{1, 2, 3, 6, 7, 10, 11, 12, 13, 15, 22, 30, 31, 32, 33, 34, 35, 36, 37, 40, 42}).boxed().collect(Collectors.toList());
        List<Integer> serviceType12CommanList = Arrays.stream(new int[]{1}).boxed().collect(Collectors.toList());
        List<Integer> serviceType25CommanList = Arrays.stream(new int[]{1, 3, 5, 9, 23, 28, 29, 30, 33, 34, 35, 1000}).boxed().collect(Collectors.toList());
        List<Integer> serviceType60CommanList = Arrays.stream(new int[]{3, 4}).boxed().collect(Collectors.toList());
        List<Integer> serviceType11CommanList = Arrays.stream(new int[]{1, 3}).boxed().collect(Collectors.toList());
        List<Integer> serviceType10CommanList = Arrays.stream(new int[]{11}).boxed().collect(Collectors.toList());
        List<Integer> serviceType50CommanList = Arrays.stream(new int[]{1, 4}).boxed().collect(Collectors.toList());
        List<Integer> serviceType37CommanList = Arrays.stream(new int[]{1, 2, 3}).boxed().collect(Collectors.toList());
        List<Integer> serviceType2CommanList = Arrays.stream(new int[]{1, 2, 4, 5}).boxed().collect(Collectors.toList());
        List<Integer> serviceType9CommanList = Arrays.stream(new int[]{1, 1000, 1001}).boxed().collect(Collectors.toList());
        List<Integer> serviceType39CommanList = Arrays.stream(new int[]{1, 2, 3, 4, 5, 8, 9, 1000, 1002}).boxed().collect(Collectors.toList());
        List<Integer> serviceType15CommanList = Arrays.stream(new int[]{4, 5, 7, 8, 9, 10, 12}).boxed().collect(Collectors.toList());
        List<Integer> serviceType23CommanList = Arrays.stream(new int[]{1, 2, 3, 7, 8, 9, 10, 11, 17, 18}).boxed().collect(Collectors.toList());


        // Insertion order is the order getSupportCommand scans in; because the ids are distinct,
        // it only changes how many entries a lookup passes before matching.
        List<SupportCommandRequest.CommandSet> commandSetList = new ArrayList<>();
        commandSetList.add(new SupportCommandRequest.CommandSet(8, serviceType8CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(4, serviceType4CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(3, serviceType3CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(1, serviceType1CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(7, serviceType7CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(12, serviceType12CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(25, serviceType25CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(60, serviceType60CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(11, serviceType11CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(10, serviceType10CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(50, serviceType50CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(37, serviceType37CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(2, serviceType2CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(9, serviceType9CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(39, serviceType39CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(15, serviceType15CommanList));
        commandSetList.add(new SupportCommandRequest.CommandSet(23, serviceType23CommanList));
        return commandSetList;
    }

    /**
     * Holds the shared instance; it stays null until getInstance first runs.
     */
    public static SupportCommandManager instance;
}
