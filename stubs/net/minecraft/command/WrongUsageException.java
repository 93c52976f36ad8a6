// Stand-in for Minecraft 1.12.2's WrongUsageException (the command was typed wrong; the message is its usage).
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String usage, Object... args) { super(usage, args); }
}
