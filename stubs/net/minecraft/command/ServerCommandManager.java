// Stand-in for Minecraft 1.12.2's ServerCommandManager: runs a typed command for a sender, sends its error back as chat, and completes names.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

public class ServerCommandManager {
    private final MinecraftServer server; private final Map<String, ICommand> commands = new LinkedHashMap<>();
    public ServerCommandManager(MinecraftServer server) { this.server = server; }
    public ICommand func_71560_a(ICommand command) { commands.put(command.func_71517_b(), command); return command; }
    public Map<String, ICommand> func_71555_a() { return commands; }
    /** Returns 1 when the command ran; a refusal or error is sent to the sender. */
    public int func_71556_a(ICommandSender sender, String line) {
        String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" +"); ICommand command = commands.get(words[0]);
        String error;
        if (command == null) error = "Unknown command. Try /help for a list of commands";
        else if (!command.func_184882_a(server, sender)) error = "You do not have permission to use this command.";
        else try { command.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length)); return 1; }
        catch (WrongUsageException e) { error = "Usage: " + e.getMessage(); }
        catch (CommandException e) { error = e.getMessage().equals("commands.generic.permission") ? "You do not have permission to use this command." : String.format(e.getMessage(), e.func_74844_a()); }
        sender.func_145747_a(new TextComponentString(error)); return 0;
    }
    /** Command names for the first word, else the command's own completions when the sender may use it. */
    public List<String> func_180524_a(ICommandSender sender, String line, BlockPos pos) {
        String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ", -1); List<String> out = new ArrayList<>();
        if (words.length == 1) { for (String name : commands.keySet()) if (name.startsWith(words[0])) out.add(name); return out; }
        ICommand command = commands.get(words[0]);
        return command == null || !command.func_184882_a(server, sender) ? out : command.func_184883_a(server, sender, Arrays.copyOfRange(words, 1, words.length), pos);
    }
}
