// Stand-in for Minecraft 1.12.2's GlStateManager (cached GL state calls; all no-ops, as GL cannot run here).
package net.minecraft.client.renderer;

/**
 * Every method is empty here, so no GL state is changed or cached, unlike Minecraft, which tracks
 * state and calls OpenGL.
 */
public class GlStateManager {
    public enum SourceFactor { ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA }
    public enum DestFactor { ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA }
    public enum CullFace { FRONT, BACK, FRONT_AND_BACK }

    public static void func_179084_k() {}
    public static void func_179147_l() {}
    public static void func_179089_o() {}
    public static void func_179129_p() {}
    public static void func_179090_x() {}
    public static void func_179098_w() {}
    public static void func_179091_B() {}
    public static void func_179101_C() {}
    public static void func_179108_z() {}
    public static void func_179133_A() {}
    public static void func_179097_i() {}
    public static void func_179126_j() {}
    public static void func_179118_c() {}
    public static void func_179141_d() {}
    public static void func_179119_h() {}
    public static void func_179142_g() {}
    public static void func_179140_f() {}
    public static void func_179145_e() {}
    public static void func_179094_E() {}
    public static void func_179121_F() {}
    public static void func_179117_G() {}
    public static void func_179092_a(int func, float ref) {}
    public static void func_179120_a(int src, int dst, int srcAlpha, int dstAlpha) {}
    public static void func_187428_a(SourceFactor src, DestFactor dst, SourceFactor srcAlpha, DestFactor dstAlpha) {}
    public static void func_187407_a(CullFace face) {}
    public static void func_179128_n(int mode) {}
    public static void func_179131_c(float r, float g, float b, float a) {}
    public static void func_179132_a(boolean mask) {}
    public static void func_179137_b(double x, double y, double z) {}
    public static void func_179152_a(float x, float y, float z) {}
    public static void func_179138_g(int unit) {}
    public static void func_179143_c(int func) {}
    public static void func_179144_i(int texture) {}
}
