/*
 * Provides install and receive hooks that do nothing here.
 */
package br.dorvovel;

import net.minecraft.nbt.NBTTagCompound;

public class CommonProxy {

   public void install() {
   }

   public void receive(NBTTagCompound tag) {
   }
}
