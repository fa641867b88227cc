// Stand-in for the game's items.
package net.minecraft;

public class class_1802 {
    /**
     * Only these seventeen items exist, each a record of its id, unlike the game's registered
     * items.
     */
    public static final class_1792
        field_8802 = new class_1792("diamond_sword"),
        field_8556 = new class_1792("diamond_axe"),
        field_49814 = new class_1792("mace"),
        field_8547 = new class_1792("trident"),
        field_8102 = new class_1792("bow"),
        field_8399 = new class_1792("crossbow"),
        field_8377 = new class_1792("diamond_pickaxe"),
        field_8250 = new class_1792("diamond_shovel"),
        field_8527 = new class_1792("diamond_hoe"),
        field_8868 = new class_1792("shears"),
        field_8378 = new class_1792("fishing_rod"),
        field_8805 = new class_1792("diamond_helmet"),
        field_8058 = new class_1792("diamond_chestplate"),
        field_8348 = new class_1792("diamond_leggings"),
        field_8285 = new class_1792("diamond_boots"),
        field_8833 = new class_1792("elytra"),
        field_8598 = new class_1792("enchanted_book");
}
