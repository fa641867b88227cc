// Stand-in for the game's items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8802 = new class_1792("diamond_sword");
    public static final class_1792 field_8556 = new class_1792("diamond_axe");
    public static final class_1792 field_49814 = new class_1792("mace");
    public static final class_1792 field_8547 = new class_1792("trident");
    public static final class_1792 field_8102 = new class_1792("bow");
    public static final class_1792 field_8399 = new class_1792("crossbow");
    public static final class_1792 field_8377 = new class_1792("diamond_pickaxe");
    public static final class_1792 field_8250 = new class_1792("diamond_shovel");
    public static final class_1792 field_8527 = new class_1792("diamond_hoe");
    public static final class_1792 field_8868 = new class_1792("shears");
    public static final class_1792 field_8378 = new class_1792("fishing_rod");
    public static final class_1792 field_8805 = new class_1792("diamond_helmet");
    public static final class_1792 field_8058 = new class_1792("diamond_chestplate");
    public static final class_1792 field_8348 = new class_1792("diamond_leggings");
    public static final class_1792 field_8285 = new class_1792("diamond_boots");
    public static final class_1792 field_8833 = new class_1792("elytra");
    public static final class_1792 field_8598 = new class_1792("enchanted_book");
}
