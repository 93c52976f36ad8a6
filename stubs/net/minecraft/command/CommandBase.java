// Stand-in for Minecraft 1.12.2's CommandBase: permission by level and the helpers commands use.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() { return 4; }
    @Override public boolean func_184882_a(MinecraftServer server, ICommandSender sender) { return sender.func_70003_b(func_82362_a(), func_71517_b()); }
    @Override public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) { return Collections.emptyList(); }
    public static EntityPlayerMP func_71521_c(ICommandSender sender) throws PlayerNotFoundException {
        if (sender instanceof EntityPlayerMP) return (EntityPlayerMP) sender; throw new PlayerNotFoundException("commands.generic.player.unspecified");
    }
    public static List<String> func_71530_a(String[] args, String... candidates) { return func_175762_a(args, Arrays.asList(candidates)); }
    /** The candidates that start with the last argument, ignoring case. */
    public static List<String> func_175762_a(String[] args, Collection<?> candidates) {
        String last = args[args.length - 1]; List<String> out = new ArrayList<>();
        // Unlike Minecraft, there is no fallback that matches a ResourceLocation candidate by its
        // path when nothing else matches.
        for (Object c : candidates) if (c.toString().regionMatches(true, 0, last, 0, last.length())) out.add(c.toString());
        return out;
    }
}
