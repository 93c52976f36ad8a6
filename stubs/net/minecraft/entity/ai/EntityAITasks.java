// Stand-in for Minecraft 1.12.2's EntityAITasks: runs its tasks by priority every tick, tasks sharing a mutex bit excluding each other.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EntityAITasks {
    private static final class Entry { final int priority; final EntityAIBase action; boolean using; Entry(int p, EntityAIBase a) { priority = p; action = a; } }
    private final List<Entry> entries = new ArrayList<>();

    public void func_75776_a(int priority, EntityAIBase task) { entries.add(new Entry(priority, task)); entries.sort(Comparator.comparingInt(e -> e.priority)); }
    /** Stops tasks that may not go on, starts idle ones that may (interrupting lower-priority rivals), then updates the running ones. */
    public void func_75774_a() {
        for (Entry e : entries) if (e.using && (blocked(e) || !e.action.func_75253_b())) { e.using = false; e.action.func_75251_c(); }
        for (Entry e : entries) if (!e.using && !blocked(e) && e.action.func_75250_a()) {
            for (Entry o : entries) if (o.using && o.priority > e.priority && (o.action.func_75247_h() & e.action.func_75247_h()) != 0) { o.using = false; o.action.func_75251_c(); }
            e.using = true; e.action.func_75249_e();
        }
        for (Entry e : entries) if (e.using) e.action.func_75246_d();
    }
    private boolean blocked(Entry e) {
        for (Entry o : entries) if (o != e && o.using && (o.action.func_75247_h() & e.action.func_75247_h()) != 0 && (o.priority <= e.priority || !o.action.func_75252_g())) return true;
        return false;
    }
}
