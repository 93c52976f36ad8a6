// Stand-in for Minecraft 1.12.2's BufferBuilder (vertex buffer; only the draw mode and vertex count are kept).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
    public int mode, vertices;

    public void func_181668_a(int mode, VertexFormat format) { this.mode = mode; vertices = 0; }
    public BufferBuilder func_181662_b(double x, double y, double z) { return this; }
    public void func_181675_d() { vertices++; }
}
