// Stand-in for Minecraft 1.12.2's CommandException (a command's error, a message or translation key with arguments).
package net.minecraft.command;

public class CommandException extends Exception {
    private final Object[] args;
    public CommandException(String message, Object... args) { super(message); this.args = args; }
    public Object[] func_74844_a() { return args; }
}
