// Stand-in for Minecraft 1.12.2's ICommandSender (who runs a command and gets its messages).
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    String func_70005_c_();
    boolean func_70003_b(int permissionLevel, String commandName);
    void func_145747_a(ITextComponent message);
}
