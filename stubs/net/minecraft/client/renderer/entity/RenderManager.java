// Stand-in for Minecraft 1.12.2's RenderManager (shared render context; here only the camera position).
package net.minecraft.client.renderer.entity;

public class RenderManager {
    public double cameraX, cameraY, cameraZ;

    public double func_78714_a(double x, double y, double z) { double dx = x - cameraX, dy = y - cameraY, dz = z - cameraZ; return dx * dx + dy * dy + dz * dz; }
}
