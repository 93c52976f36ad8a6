/*
 * Saves a large set of OpenGL state when constructed, sets a translucent, untextured, unlit
 * drawing state in effect(), and puts the saved state back in close(). Used as try-with-resources:
 * construct, call effect(), draw, then close. The closed flag makes any repeated close do nothing.
 */
package br.dorvovel.client;

import java.nio.FloatBuffer;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

/**
 * The field initializers query OpenGL directly rather than GlStateManager's cache, and they run
 * before the constructor body, so construction must happen on the thread that owns the GL context.
 */
public final class RenderState implements AutoCloseable { private final boolean blend=GL11.glIsEnabled(GL11.GL_BLEND),light=GL11.glIsEnabled(GL11.GL_LIGHTING),depth=GL11.glIsEnabled(GL11.GL_DEPTH_TEST),alpha=GL11.glIsEnabled(GL11.GL_ALPHA_TEST),cull=GL11.glIsEnabled(GL11.GL_CULL_FACE);
private final boolean rescale=GL11.glIsEnabled(GL12.GL_RESCALE_NORMAL),norm=GL11.glIsEnabled(GL11.GL_NORMALIZE),material=GL11.glIsEnabled(GL11.GL_COLOR_MATERIAL),mask=GL11.glGetBoolean(GL11.GL_DEPTH_WRITEMASK);
/**
 * Blend factors are saved separately for RGB and alpha, together with the active texture unit and
 * matrix mode, which close restores last.
 */
private final int src=GL11.glGetInteger(GL14.GL_BLEND_SRC_RGB),dst=GL11.glGetInteger(GL14.GL_BLEND_DST_RGB),srcA=GL11.glGetInteger(GL14.GL_BLEND_SRC_ALPHA),dstA=GL11.glGetInteger(GL14.GL_BLEND_DST_ALPHA),depthF=GL11.glGetInteger(GL11.GL_DEPTH_FUNC),alphaF=GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC),cullF=GL11.glGetInteger(GL11.GL_CULL_FACE_MODE),activeTex=GL11.glGetInteger(GL13.GL_ACTIVE_TEXTURE),matrix=GL11.glGetInteger(GL11.GL_MATRIX_MODE);
/**
 * Lightmap coordinates come from OpenGlHelper's recorded last values rather than a GL query. The
 * colour buffer holds 16 floats, but only the first four are read back in close.
 */
private final float alphaRef=GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF),line=GL11.glGetFloat(GL11.GL_LINE_WIDTH);private final float lx=OpenGlHelper.lastBrightnessX,ly=OpenGlHelper.lastBrightnessY;private final FloatBuffer color=BufferUtils.createFloatBuffer(16);
/**
 * For each of the three OpenGlHelper texture units, the bound 2D texture and its enable flag are
 * saved at matching indices.
 */
private final int[] units={OpenGlHelper.field_77478_a,OpenGlHelper.field_77476_b,OpenGlHelper.field_176096_r},texs=new int[3];private final boolean[] enabled=new boolean[3];private boolean closed;
/**
 * Selecting a different unit and then activeTex makes GlStateManager's cached active unit equal
 * the real one before the per-unit loop switches units.
 */
public RenderState(){GL11.glGetFloat(GL11.GL_CURRENT_COLOR,color);GlStateManager.func_179138_g(activeTex==OpenGlHelper.field_77478_a?OpenGlHelper.field_77476_b:OpenGlHelper.field_77478_a);GlStateManager.func_179138_g(activeTex);
// Each unit is made active to read its own binding and enable flag, then the original unit is
// selected again.
for(int i=0;i<3;i++){GlStateManager.func_179138_g(units[i]);texs[i]=GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);enabled[i]=GL11.glIsEnabled(GL11.GL_TEXTURE_2D);}GlStateManager.func_179138_g(activeTex);}
/**
 * Selects the first unit, disables texturing, lighting and culling, blends colour by source alpha
 * while writing alpha as-is, turns off depth writes and sets full 240,240 lightmap brightness;
 * depth test and alpha test are left unchanged.
 */
public void effect(){GlStateManager.func_179138_g(OpenGlHelper.field_77478_a);GlStateManager.func_179090_x();GlStateManager.func_179140_f();GlStateManager.func_179129_p();GlStateManager.func_179147_l();GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA,GL11.GL_ONE_MINUS_SRC_ALPHA,GL11.GL_ONE,GL11.GL_ZERO);GlStateManager.func_179132_a(false);OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b,240,240);}
// Each state is first set to a different value and then to the saved one, so GlStateManager's cache cannot skip the real GL call.
@Override public void close(){if(closed) return; closed=true;GlStateManager.func_179132_a(!mask);GlStateManager.func_179132_a(mask);GlStateManager.func_179143_c(depthF==GL11.GL_LESS?GL11.GL_LEQUAL:GL11.GL_LESS);GlStateManager.func_179143_c(depthF);GlStateManager.func_179092_a(GL11.GL_ALWAYS,0);GlStateManager.func_179092_a(alphaF,alphaRef);GlStateManager.func_179120_a(src==GL11.GL_ONE?GL11.GL_ZERO:GL11.GL_ONE,dst==GL11.GL_ZERO?GL11.GL_ONE:GL11.GL_ZERO,srcA==GL11.GL_ONE?GL11.GL_ZERO:GL11.GL_ONE,dstA==GL11.GL_ZERO?GL11.GL_ONE:GL11.GL_ZERO);GlStateManager.func_179120_a(src,dst,srcA,dstA);
// The saved mode maps FRONT to FRONT and FRONT_AND_BACK to FRONT_AND_BACK, and any other value
// falls back to BACK.
GlStateManager.func_187407_a(cullF==GL11.GL_FRONT?GlStateManager.CullFace.BACK:GlStateManager.CullFace.FRONT);GlStateManager.func_187407_a(cullF==GL11.GL_FRONT?GlStateManager.CullFace.FRONT:cullF==GL11.GL_FRONT_AND_BACK?GlStateManager.CullFace.FRONT_AND_BACK:GlStateManager.CullFace.BACK);
// Each flag is switched to the opposite of its saved value and then back, so the second call
// always reaches GL.
if(blend){GlStateManager.func_179084_k();GlStateManager.func_179147_l();}else{GlStateManager.func_179147_l();GlStateManager.func_179084_k();}if(light){GlStateManager.func_179140_f();GlStateManager.func_179145_e();}else{GlStateManager.func_179145_e();GlStateManager.func_179140_f();}
if(depth){GlStateManager.func_179097_i();GlStateManager.func_179126_j();}else{GlStateManager.func_179126_j();GlStateManager.func_179097_i();}if(alpha){GlStateManager.func_179118_c();GlStateManager.func_179141_d();}else{GlStateManager.func_179141_d();GlStateManager.func_179118_c();}
if(cull){GlStateManager.func_179129_p();GlStateManager.func_179089_o();}else{GlStateManager.func_179089_o();GlStateManager.func_179129_p();}if(rescale){GlStateManager.func_179101_C();GlStateManager.func_179091_B();}else{GlStateManager.func_179091_B();GlStateManager.func_179101_C();}if(norm){GlStateManager.func_179133_A();GlStateManager.func_179108_z();}else{GlStateManager.func_179108_z();GlStateManager.func_179133_A();}if(material){GlStateManager.func_179119_h();GlStateManager.func_179142_g();}else{GlStateManager.func_179142_g();GlStateManager.func_179119_h();}
// Each unit is bound directly through GL11 and then through the cache via 0 and the saved id, so
// GL and GlStateManager agree. The cached colour is reset before the saved RGBA is applied, and
// line width is restored straight through GL11.
for(int i=0;i<3;i++){GlStateManager.func_179138_g(units[i]);GL11.glBindTexture(GL11.GL_TEXTURE_2D,texs[i]);GlStateManager.func_179144_i(0);GlStateManager.func_179144_i(texs[i]);if(enabled[i]){GlStateManager.func_179090_x();GlStateManager.func_179098_w();}else{GlStateManager.func_179098_w();GlStateManager.func_179090_x();}}GlStateManager.func_179138_g(activeTex);OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b,lx,ly);GlStateManager.func_179117_G();GlStateManager.func_179131_c(color.get(0),color.get(1),color.get(2),color.get(3));GL11.glLineWidth(line);GlStateManager.func_179128_n(matrix);}
}
