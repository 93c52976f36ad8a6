// Stand-in for Minecraft 1.12.2's VertexFormat (a vertex layout; no content here).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {}
