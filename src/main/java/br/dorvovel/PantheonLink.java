/*
 * Looks up PantheonApi.sealed by reflection once, on the first call, and only if exopanteao is
 * loaded. sealed returns false when the mod is absent, the lookup failed or the result is not
 * Boolean.TRUE. After an invocation failure the handle is cleared, so later calls return false
 * without retrying.
 */
package br.dorvovel;

import java.lang.reflect.Method;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.LogManager;

/** Conexão opcional com o contrato de spawn do mod exopanteao. */
public final class PantheonLink
{
    private static Method sealed;
    private static boolean resolved;

    public static boolean sealed(World world, String god)
    {
        if (!resolved)
        {
            resolved = true;
            if (Loader.isModLoaded("exopanteao")) try
            {
                sealed = Class.forName("br.exopanteao.api.PantheonApi").getMethod("sealed", World.class, String.class);
            }
            catch (ReflectiveOperationException error)
            {
                LogManager.getLogger("Exo").warn("Panteao: contrato de spawn indisponivel", error);
            }
        }
        if (sealed == null) return false;
        try { return Boolean.TRUE.equals(sealed.invoke(null, world, god)); }
        catch (ReflectiveOperationException error) { sealed = null; return false; }
    }
}
