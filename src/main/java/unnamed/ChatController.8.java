package unnamed;
import android.os.Bundle;
import android.util.SparseArray;
import java.util.ArrayList;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ChatController {

    public ConnectionState chatDialog = null;

    public int counter;
    public UserRegistry dataModel;

    public final TreeSet globalAddons;
    public final EventListener eventHandler;
    public final TreeSet activeIds;
    public final PrefsHolder messageSubject;
    public final SparseArray scripts;

    /**
     * Parses a script header of the form "<scriptId> <id,id,...>" plus a body of two braced
     * blocks, stores the resulting entry under scriptId, applies its actions to the listed users
     * still found in dataModel, then dispatches a view event. Any non-numeric id or field throws
     * NumberFormatException before anything is stored.
     */
    public final void applyScript(String param1, String param2) {
        String[] param1s = param1.split("\\s+");
        // Without both a script id and a user id list there is nothing to apply, so the call is a
        // no-op.
        if (param1s.length < 2) {
            return;
        }
        int scriptId = Integer.parseInt(param1s[0]);
        ArrayList<String> items = new ArrayList<>();
        String[] ids = param1s[1].split(",");
        for (String idStr : ids) {
            int chatId = Integer.parseInt(idStr);
            if (this.dataModel.findUser(chatId) != null) {
                items.add(idStr);
            }
        }
        // If none of the listed users is known, the script is neither stored nor dispatched.
        if (items.size() == 0) {
            return;
        }
        int[] itemIds = new int[items.size()];

        for (int s = 0; s < items.size(); ++s) {
            itemIds[s] = Integer.parseInt(items.get(s));
        }
        ScriptEntry scriptEntry = new ScriptEntry();
        scriptEntry.commands = new SparseArray();
        scriptEntry.actions = new ArrayList<>();
        // Matches innermost brace groups only, so nested braces never form one block; the first
        // match holds commands, the second holds actions.
        Pattern p = Pattern.compile("\\{([^\\}\\{]*)\\}");
        Matcher m = p.matcher(param2);
        String scripts;
        String command;
        // First braced block: command definitions
        if (m.find()) {
            scripts = m.group(1);
            if (!scripts.isEmpty()) {
                final String[] scriptArr = scripts.split("\\s+");
                for (int index = 0; index < scriptArr.length; ++index) {
                    command = scriptArr[index];
                    String[] cmd = command.split(";");
                    if (cmd.length < 2) {
                        continue;
                    }
                    int scriptNo = Integer.parseInt(cmd[0]);
                    int scriptType = Integer.parseInt(cmd[1]);
                    // The last field is always the duration, so frame groups must stop before it.
                    int scriptDuration = Integer.parseInt(cmd[cmd.length - 1]);
                    ScriptCommand scriptCommand = new ScriptCommand(scriptNo, scriptType, scriptDuration);
                    int i;
                    String state;
                    if (scriptType == 1) {
                        // Frames come in groups of four (state, x, y, value) from field 2, and the
                        // loop runs only while a whole group fits before the duration. For
                        // example, 11 fields give groups at 2 and 6; field 10 is the duration.
                        for (i = 2; i + 3 < cmd.length - 1; i += 4) {
                            state = cmd[i];
                            if (!state.endsWith("_")) {
                                state = state + "_";
                            }
                            // Both coordinates are doubled when stored.
                            scriptCommand.addFrame(state, Integer.parseInt(cmd[i + 1]) * 2, Integer.parseInt(cmd[i + 2]) * 2, Integer.valueOf(cmd[i + 3]));
                        }
                    } else if (scriptType == 2) {
                        if (cmd.length < 4) {
                            continue;
                        }
                        int mode = Integer.parseInt(cmd[2]);
                        i = Integer.parseInt(cmd[3]);
                        // Field 3 is the frame count n. n*4+5 must stay below the field count so
                        // that the duration list at n*4+4 and the frame list at n*4+5 exist. The
                        // long cast keeps a huge n from overflowing past the check.
                        if (i < 0 || (long) i * 4 + 5 >= cmd.length) {
                            continue;
                        }

                        // Loops i2 = 4, 8, ... while i2 < n*4+3, giving n groups starting at field
                        // 4.
                        for (int i2 = 4; i2 < i * 4 + 3; i2 += 4) {
                            state = cmd[i2];
                            if (!state.endsWith("_")) {
                                state = state + "_";
                            }

                            scriptCommand.addFrame(state, Integer.parseInt(cmd[i2 + 1]) * 2, Integer.parseInt(cmd[i2 + 2]) * 2, Integer.valueOf(cmd[i2 + 3]));
                        }

                        String[] parts = cmd[i * 4 + 3 + 1].split(",");
                        int[] durations = new int[parts.length];
                        for (int nc = 0; nc < parts.length; nc++) {
                            durations[nc] = Integer.parseInt(parts[nc]);
                        }
                        parts = cmd[i * 4 + 3 + 2].split(",");
                        int[] frames = new int[parts.length];
                        for (int nc = 0; nc < parts.length; nc++) {
                            frames[nc] = Integer.parseInt(parts[nc]);
                        }
                        scriptCommand.mode = mode;
                        scriptCommand.durations = durations;
                        scriptCommand.step = 0;
                        scriptCommand.frames = frames;
                    }
                    // A later command with the same number replaces the earlier one.
                    scriptEntry.commands.put(scriptNo, scriptCommand);
                }
            }
        }
        // Second braced block: actions to run
        if (m.find()) {
            scripts = m.group(1);
            String[] scriptArr2 = scripts.split(";");
            for (int index = 0; index < scriptArr2.length; ++index) {
                command = scriptArr2[index];
                scriptEntry.actions.add(command);
            }
        }
        this.scripts.put(scriptId, scriptEntry);
        UserRegistry registry = this.dataModel;
        // A copy is consumed so scriptEntry.actions is left intact.
        ArrayList<String> scriptArrayList = new ArrayList<>(scriptEntry.actions);

        String cmdData;
        while (scriptArrayList.size() != 0) {
            cmdData = scriptArrayList.remove(0);
            // 40 and 41 are the characters '(' and ')'. A parenthesised comma list gives the
            // target command numbers.
            int dataIndex = cmdData.indexOf(40);
            int dataEndIndex = cmdData.indexOf(41);
            int[] targets = null;
            int[] removeTargets = null;
            String[] temp;
            boolean execute = false;
            boolean disable = false;
            boolean mirrorEnable = false;
            int i2;

            if (dataIndex != -1 && dataEndIndex > dataIndex) {
                temp = cmdData.substring(dataIndex + 1, dataEndIndex).split(",");
                targets = new int[temp.length];

                for (i2 = 0; i2 < temp.length; ++i2) {
                    targets[i2] = Integer.parseInt(temp[i2]);
                }
            }
            // A leading '+' marks the action as executing the targets; it is stripped before the
            // prefix checks below.
            if (cmdData.startsWith("+")) {
                execute = true;
                cmdData = cmdData.substring(1);
            }
            // "aw" is tested before the general 'a' branch. A '-' anywhere in it also removes the
            // executed commands again from each user afterwards.
            if (cmdData.startsWith("aw")) {
                mirrorEnable = true;
                if (cmdData.contains("-")) {
                    removeTargets = targets;
                }
            } else if (!cmdData.startsWith("a")) {
                if (cmdData.startsWith("s")) {
                    // "sd" and "hd" ignore any parenthesised list and use the fixed targets 1, 0,
                    // -1.
                    if (cmdData.startsWith("sd")) {
                        targets = new int[]{1, 0, -1};
                    }

                    if (targets != null) {
                        for (i2 = 0; i2 < itemIds.length; ++i2) {
                            // findUser is not rechecked for null here; the users were only known
                            // to exist at parse time.
                            RoomObject chatObj = registry.findUser(itemIds[i2]);
                            int[] targetIds = targets;
                            int length = targets.length;

                            for (int i = 0; i < length; ++i) {
                                int i5 = targetIds[i];
                                ScriptCommand lp = (ScriptCommand) chatObj.commands.get(i5);
                                if (lp != null) {
                                    lp.visible = true;
                                }
                            }
                        }
                    }
                    // Show, hide, 'w' and 'c' actions never reach the add/remove loop below.
                    continue;
                } else if (cmdData.startsWith("h")) {
                    if (cmdData.startsWith("hd")) {
                        targets = new int[]{1, 0, -1};
                    }

                    if (targets != null) {
                        for (i2 = 0; i2 < itemIds.length; ++i2) {
                            RoomObject chatObj = registry.findUser(itemIds[i2]);
                            int[] targetIds = targets;
                            int length = targets.length;

                            for (int i = 0; i < length; ++i) {
                                int i5 = targetIds[i];
                                ScriptCommand lp = (ScriptCommand) chatObj.commands.get(i5);
                                if (lp != null) {
                                    lp.visible = false;
                                }
                            }
                        }
                    }
                    continue;
                } else if (cmdData.startsWith("w") || cmdData.startsWith("c")) {
                    continue;
                } else if (cmdData.startsWith("-")) {
                    disable = true;
                }
            }

            if (targets == null) {
                continue;
            }
            for (i2 = 0; i2 < targets.length; ++i2) {
                int addId = targets[i2];
                ScriptCommand scriptCommand = (ScriptCommand) scriptEntry.commands.get(addId);
                if (execute && scriptCommand != null) {
                    int i = scriptCommand.id;
                    int toInt;
                    // Only for "aw" on a mode-3 command, the step advances, wrapping modulo the
                    // frame count. It keeps going while each reached frame has a positive
                    // duration. It stops with status 2 on wrapping to 0 (mode 2 would not stop
                    // there) or on a missing or non-positive duration.
                    if (mirrorEnable && scriptCommand.mode == 3 && scriptCommand.frames != null && scriptCommand.frames.length > 0) {
                        while (true) {
                            toInt = (scriptCommand.step + 1) % scriptCommand.frames.length;
                            scriptCommand.step = toInt;
                            if (toInt == 0 && scriptCommand.mode != 2) {
                                if (scriptCommand.mode == 1) {
                                    scriptCommand.currentFrame = -1;
                                }
                                scriptCommand.status = 2;
                                break;
                            }
                            scriptCommand.currentFrame = scriptCommand.frames[toInt];
                            if (scriptCommand.durations == null || toInt >= scriptCommand.durations.length || scriptCommand.durations[toInt] <= 0) {
                                scriptCommand.status = 2;
                                break;
                            }
                        }
                    }

                    // The same command object is shared by every listed user, keyed by its own id
                    // rather than the target number.
                    for (toInt = 0; toInt < itemIds.length; ++toInt) {
                        RoomObject getUser = registry.findUser(itemIds[toInt]);
                        getUser.commands.put(i, scriptCommand);
                    }

                    if (mirrorEnable && removeTargets != null) {
                        for (toInt = 0; toInt < itemIds.length; ++toInt) {
                            RoomObject getUser = registry.findUser(itemIds[toInt]);
                            getUser.commands.remove(i);
                        }
                    }
                }

                // "-" actions remove by target number, whether or not the entry defines that
                // command.
                if (disable) {
                    for (int i = 0; i < itemIds.length; ++i) {
                        RoomObject user = registry.findUser(itemIds[i]);
                        user.commands.remove(addId);
                    }
                }
            }
        }

        Bundle bundle = eventBundle("ru.quarodex.andgalaxy.view_script");
        bundle.putInt("scriptId", scriptId);
        bundle.putIntArray("users", itemIds);
        dispatchBundle(bundle);
    }

    public int sceneId;

    public String authKey;

    public int connectionState;
    public int index;

    public RoomData chatRoomState;

    public final boolean isDialogActive() {
        return this.chatDialog != null && this.chatDialog.active;
    }

    public final boolean isConnectionActive() {
        // States 2 through 5 and 7 count as active; 6 and all others do not.
        return connectionState >= 2 && connectionState <= 5 || connectionState == 7;
    }
}
