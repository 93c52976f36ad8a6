/*
 * Adjusts arm angles after the player model's normal posing, and leaves other entities and
 * champions with a negative combat role untouched.
 */
package br.dorvovel.client;

import br.dorvovel.EntityChampion;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.entity.Entity;

/**
 * Player-shaped champion model that raises both arms while a champion with a combat role other than 1 casts or
 * uses tactic 3.
 */
public final class EncounterModel extends ModelPlayer {
    public EncounterModel() {
        super(0.0f, false);
    }

    @Override
    public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        if (!(entity instanceof EntityChampion)) return;
        EntityChampion champion = (EntityChampion) entity;
        if (champion.combatRole() < 0) return;
        if ((champion.casting() || champion.tactic() == 3) && champion.combatRole() != 1) {
            // Fixed angles in radians replace whatever the base posing set: -1.3 and -0.9 on one
            // axis and -0.25 and 0.35 on the other, so the two arms are raised unevenly.
            field_178723_h.field_78795_f = -1.3f;
            field_178723_h.field_78796_g = -0.25f;
            field_178724_i.field_78795_f = -0.9f;
            field_178724_i.field_78796_g = 0.35f;
            // Copies each arm's new angles onto field_178732_b and field_178734_a so they match
            // the arms just set.
            func_178685_a(field_178723_h, field_178732_b);
            func_178685_a(field_178724_i, field_178734_a);
        }
    }
}
