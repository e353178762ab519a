/*
 * Holds fixed tables of int ids, ATTRS_1 through ATTRS_142, and named int constants that give
 * positions inside some of those tables. A constant named ATTRS_n_INDEX_k holds k, and k is always
 * a valid index into ATTRS_n, so ATTRS_24[ATTRS_24_INDEX_12] reads element 12 of a 24-element
 * array. There are no methods. All state is static and is set once, in the single static
 * initializer, which runs when the class is first initialized. No assignment there reads another
 * field, so the order of the assignments has no effect on the values. The abstract modifier stops
 * the class from being instantiated, so readers go through the class name.
 */
package app.resources2;

/**
 * Attribute id arrays and the index constants used to read values out of them.
 */
public abstract class ResourceIds {
    /**
     * Each index constant is a blank final: it is declared without a value and assigned once in
     * the static block below. Because of that, it is not a compile-time constant. A caller reads
     * it at run time instead of having it inlined, and it cannot appear as a case label in a
     * switch. Adding a new constant needs both a declaration here and exactly one assignment
     * below, or the class will not compile.
     */
    public static final int ATTRS_24_INDEX_12;
    /**
     * ATTRS_29 has 42 elements, indices 0 to 41. Constants exist for 0 to 37 and 39 to 41, but
     * none for 38, so reading element 38 takes a literal index. Traced: ATTRS_29_INDEX_35 is 35,
     * and ATTRS_29[35] is 2130969194.
     */
    public static final int ATTRS_29_INDEX_35;
    /**
     * ATTRS_71 has four elements, and its constants INDEX_0 to INDEX_3 cover every one of them.
     * The declarations are interleaved across arrays rather than grouped per array, so all of one
     * array's constants are spread over this list.
     */
    public static final int ATTRS_71_INDEX_2;
    /**
     * ATTRS_77 has ten elements, and INDEX_0 through INDEX_9 name each position, so there is a
     * constant for every element of that array.
     */
    public static final int ATTRS_77_INDEX_6;
    /**
     * ATTRS_120 has ten elements, and its constants INDEX_0 to INDEX_9 cover all of them. INDEX_9
     * points at the last element, 2130969646.
     */
    public static final int ATTRS_120_INDEX_3;
    /**
     * ATTRS_130 has 16 elements. Constants exist for positions 0 to 10, 12 and 14 only, so
     * positions 11, 13 and 15 have no name here.
     */
    public static final int ATTRS_130_INDEX_8;
    /**
     * ATTRS_132 is the longest array that has index constants: 72 elements, indices 0 to 71.
     * Constants cover 0 to 59 and 62 to 71, and none name 60 or 61. INDEX_44 holds 44, and the
     * valid range ends at 71.
     */
    public static final int ATTRS_132_INDEX_44;
    public static final int ATTRS_24_INDEX_13;
    public static final int ATTRS_29_INDEX_36;
    public static final int ATTRS_71_INDEX_3;
    public static final int ATTRS_77_INDEX_7;
    public static final int ATTRS_120_INDEX_4;
    public static final int ATTRS_130_INDEX_9;
    public static final int ATTRS_132_INDEX_45;
    public static final int ATTRS_24_INDEX_14;
    public static final int ATTRS_29_INDEX_37;
    public static final int ATTRS_77_INDEX_8;
    public static final int ATTRS_120_INDEX_5;
    public static final int ATTRS_130_INDEX_10;
    public static final int ATTRS_132_INDEX_46;
    public static final int ATTRS_24_INDEX_15;
    public static final int ATTRS_29_INDEX_39;
    public static final int ATTRS_77_INDEX_9;
    public static final int ATTRS_120_INDEX_6;
    public static final int ATTRS_130_INDEX_12;
    public static final int ATTRS_132_INDEX_47;
    public static final int ATTRS_24_INDEX_16;
    public static final int ATTRS_29_INDEX_40;
    /**
     * ATTRS_73 has six elements, and INDEX_0 to INDEX_5 cover all of them.
     */
    public static final int ATTRS_73_INDEX_0;
    public static final int ATTRS_120_INDEX_7;
    public static final int ATTRS_130_INDEX_14;
    public static final int ATTRS_132_INDEX_48;
    public static final int ATTRS_24_INDEX_17;
    public static final int ATTRS_29_INDEX_41;
    public static final int ATTRS_73_INDEX_1;
    /**
     * ATTRS_78 has 13 elements. Constants cover 0 to 7 plus 11 and 12, and positions 8, 9 and 10
     * have none.
     */
    public static final int ATTRS_78_INDEX_0;
    public static final int ATTRS_120_INDEX_8;
    public static final int ATTRS_132_INDEX_49;
    /**
     * ATTRS_20 has 22 elements. INDEX_0 to INDEX_21 name every one of them, the longest run here
     * with no gap.
     */
    public static final int ATTRS_20_INDEX_0;
    public static final int ATTRS_24_INDEX_18;
    public static final int ATTRS_73_INDEX_2;
    public static final int ATTRS_78_INDEX_1;
    public static final int ATTRS_120_INDEX_9;
    /**
     * ATTRS_131 holds a single value, so 0 is its only valid index. Any other value would throw
     * ArrayIndexOutOfBoundsException on access.
     */
    public static final int ATTRS_131_INDEX_0;
    public static final int ATTRS_132_INDEX_50;
    public static final int ATTRS_20_INDEX_1;
    public static final int ATTRS_24_INDEX_19;
    /**
     * ATTRS_30 has seven elements, and INDEX_0 to INDEX_6 cover all of them.
     */
    public static final int ATTRS_30_INDEX_0;
    public static final int ATTRS_73_INDEX_3;
    public static final int ATTRS_78_INDEX_2;
    public static final int ATTRS_132_INDEX_51;
    public static final int ATTRS_20_INDEX_2;
    public static final int ATTRS_24_INDEX_20;
    public static final int ATTRS_30_INDEX_1;
    public static final int ATTRS_73_INDEX_4;
    public static final int ATTRS_78_INDEX_3;
    public static final int ATTRS_132_INDEX_0;
    public static final int ATTRS_132_INDEX_52;
    public static final int ATTRS_20_INDEX_3;
    public static final int ATTRS_24_INDEX_21;
    public static final int ATTRS_30_INDEX_2;
    public static final int ATTRS_73_INDEX_5;
    public static final int ATTRS_78_INDEX_4;
    public static final int ATTRS_132_INDEX_1;
    public static final int ATTRS_132_INDEX_53;
    public static final int ATTRS_20_INDEX_4;
    /**
     * This is the highest constant for ATTRS_24, which has 24 elements, so 23 is its last valid
     * index. Traced: ATTRS_24[23] is 2130969651. ATTRS_24 has no INDEX_22, although the other
     * positions 0 to 21 all have constants.
     */
    public static final int ATTRS_24_INDEX_23;
    public static final int ATTRS_30_INDEX_3;
    /**
     * ATTRS_47 has seven elements, and there is no INDEX_1 constant. Its element 1 is 2130969034,
     * the same value that ATTRS_46 holds at index 0. The same value can sit at different positions
     * in different arrays, so an index constant is valid only for the array in its own name.
     */
    public static final int ATTRS_47_INDEX_0;
    public static final int ATTRS_78_INDEX_5;
    public static final int ATTRS_132_INDEX_2;
    public static final int ATTRS_132_INDEX_54;
    public static final int ATTRS_20_INDEX_5;
    public static final int ATTRS_30_INDEX_4;
    public static final int ATTRS_47_INDEX_2;
    public static final int ATTRS_74_INDEX_0;
    public static final int ATTRS_78_INDEX_6;
    public static final int ATTRS_132_INDEX_3;
    public static final int ATTRS_132_INDEX_55;
    public static final int ATTRS_20_INDEX_6;
    public static final int ATTRS_30_INDEX_5;
    public static final int ATTRS_47_INDEX_3;
    public static final int ATTRS_74_INDEX_1;
    public static final int ATTRS_78_INDEX_7;
    public static final int ATTRS_132_INDEX_4;
    public static final int ATTRS_132_INDEX_56;
    public static final int ATTRS_20_INDEX_7;
    public static final int ATTRS_30_INDEX_6;
    public static final int ATTRS_47_INDEX_4;
    public static final int ATTRS_74_INDEX_2;
    public static final int ATTRS_78_INDEX_11;
    public static final int ATTRS_132_INDEX_5;
    public static final int ATTRS_132_INDEX_57;
    public static final int ATTRS_20_INDEX_8;
    /**
     * This is the only index constant for ATTRS_27, a 13-element array, and it points at element
     * 3, 2130968746.
     */
    public static final int ATTRS_27_INDEX_3;
    public static final int ATTRS_47_INDEX_5;
    public static final int ATTRS_74_INDEX_3;
    public static final int ATTRS_78_INDEX_12;
    public static final int ATTRS_132_INDEX_6;
    public static final int ATTRS_132_INDEX_58;
    public static final int ATTRS_20_INDEX_9;
    public static final int ATTRS_47_INDEX_6;
    public static final int ATTRS_74_INDEX_4;
    public static final int ATTRS_132_INDEX_7;
    public static final int ATTRS_132_INDEX_59;
    /**
     * ATTRS_20's constants continue here. The interleaving means the declaration order says
     * nothing about which array a constant belongs to; only the name does.
     */
    public static final int ATTRS_20_INDEX_10;
    public static final int ATTRS_32_INDEX_0;
    public static final int ATTRS_74_INDEX_5;
    /**
     * ATTRS_79 has 11 elements. Constants cover 0 to 4 and 6 to 10, and position 5, which holds
     * 2130968742, has none.
     */
    public static final int ATTRS_79_INDEX_0;
    /**
     * ATTRS_129 has 27 elements, and INDEX_0 to INDEX_26 cover every position.
     */
    public static final int ATTRS_129_INDEX_0;
    public static final int ATTRS_132_INDEX_8;
    public static final int ATTRS_132_INDEX_62;
    public static final int ATTRS_20_INDEX_11;
    public static final int ATTRS_29_INDEX_0;
    public static final int ATTRS_32_INDEX_1;
    /**
     * ATTRS_48 has two elements, and INDEX_0 and INDEX_1 cover both. ATTRS_50 is a one-element
     * array whose only value, 2130968687, matches ATTRS_48[0]; ATTRS_50_INDEX_0 below is also 0.
     */
    public static final int ATTRS_48_INDEX_0;
    public static final int ATTRS_74_INDEX_6;
    public static final int ATTRS_79_INDEX_1;
    public static final int ATTRS_129_INDEX_1;
    public static final int ATTRS_132_INDEX_9;
    public static final int ATTRS_132_INDEX_63;
    public static final int ATTRS_20_INDEX_12;
    public static final int ATTRS_29_INDEX_1;
    public static final int ATTRS_48_INDEX_1;
    public static final int ATTRS_74_INDEX_7;
    public static final int ATTRS_79_INDEX_2;
    public static final int ATTRS_129_INDEX_2;
    public static final int ATTRS_132_INDEX_10;
    public static final int ATTRS_132_INDEX_64;
    public static final int ATTRS_20_INDEX_13;
    public static final int ATTRS_29_INDEX_2;
    public static final int ATTRS_33_INDEX_0;
    public static final int ATTRS_74_INDEX_8;
    public static final int ATTRS_79_INDEX_3;
    /**
     * ATTRS_107 holds one value, 2130969412. The same value is ATTRS_33[1], so ATTRS_107_INDEX_0
     * (0) and ATTRS_33_INDEX_1 (1) reach equal values through different arrays.
     */
    public static final int ATTRS_107_INDEX_0;
    public static final int ATTRS_129_INDEX_3;
    public static final int ATTRS_132_INDEX_11;
    public static final int ATTRS_132_INDEX_65;
    public static final int ATTRS_20_INDEX_14;
    public static final int ATTRS_29_INDEX_3;
    public static final int ATTRS_33_INDEX_1;
    public static final int ATTRS_74_INDEX_9;
    public static final int ATTRS_79_INDEX_4;
    public static final int ATTRS_129_INDEX_4;
    public static final int ATTRS_132_INDEX_12;
    public static final int ATTRS_132_INDEX_66;
    public static final int ATTRS_20_INDEX_15;
    public static final int ATTRS_29_INDEX_4;
    public static final int ATTRS_33_INDEX_2;
    public static final int ATTRS_50_INDEX_0;
    /**
     * ATTRS_74 has 22 elements. Constants cover 0 to 16 and 19 to 21, and positions 17 and 18 have
     * none.
     */
    public static final int ATTRS_74_INDEX_10;
    public static final int ATTRS_79_INDEX_6;
    public static final int ATTRS_129_INDEX_5;
    public static final int ATTRS_132_INDEX_13;
    public static final int ATTRS_132_INDEX_67;
    public static final int ATTRS_20_INDEX_16;
    public static final int ATTRS_29_INDEX_5;
    public static final int ATTRS_74_INDEX_11;
    public static final int ATTRS_79_INDEX_7;
    public static final int ATTRS_129_INDEX_6;
    public static final int ATTRS_132_INDEX_14;
    public static final int ATTRS_132_INDEX_68;
    public static final int ATTRS_20_INDEX_17;
    public static final int ATTRS_29_INDEX_6;
    /**
     * ATTRS_34 has 24 elements, and INDEX_0 to INDEX_23 cover all of them.
     */
    public static final int ATTRS_34_INDEX_0;
    public static final int ATTRS_51_INDEX_0;
    public static final int ATTRS_74_INDEX_12;
    public static final int ATTRS_79_INDEX_8;
    public static final int ATTRS_129_INDEX_7;
    public static final int ATTRS_132_INDEX_15;
    public static final int ATTRS_132_INDEX_69;
    public static final int ATTRS_20_INDEX_18;
    public static final int ATTRS_29_INDEX_7;
    public static final int ATTRS_34_INDEX_1;
    public static final int ATTRS_51_INDEX_1;
    public static final int ATTRS_74_INDEX_13;
    public static final int ATTRS_79_INDEX_9;
    public static final int ATTRS_129_INDEX_8;
    public static final int ATTRS_132_INDEX_16;
    public static final int ATTRS_132_INDEX_70;
    public static final int ATTRS_20_INDEX_19;
    public static final int ATTRS_29_INDEX_8;
    public static final int ATTRS_34_INDEX_2;
    public static final int ATTRS_74_INDEX_14;
    public static final int ATTRS_79_INDEX_10;
    public static final int ATTRS_112_INDEX_0;
    public static final int ATTRS_129_INDEX_9;
    public static final int ATTRS_132_INDEX_17;
    public static final int ATTRS_132_INDEX_71;
    public static final int ATTRS_20_INDEX_20;
    public static final int ATTRS_29_INDEX_9;
    public static final int ATTRS_34_INDEX_3;
    public static final int ATTRS_74_INDEX_15;
    public static final int ATTRS_129_INDEX_10;
    public static final int ATTRS_132_INDEX_18;
    public static final int ATTRS_20_INDEX_21;
    public static final int ATTRS_29_INDEX_10;
    public static final int ATTRS_34_INDEX_4;
    public static final int ATTRS_74_INDEX_16;
    public static final int ATTRS_129_INDEX_11;
    public static final int ATTRS_132_INDEX_19;
    /**
     * ATTRS_133 has three elements, and INDEX_0 to INDEX_2 name all of them.
     */
    public static final int ATTRS_133_INDEX_0;
    public static final int ATTRS_29_INDEX_11;
    public static final int ATTRS_34_INDEX_5;
    public static final int ATTRS_54_INDEX_0;
    public static final int ATTRS_74_INDEX_19;
    public static final int ATTRS_129_INDEX_12;
    public static final int ATTRS_132_INDEX_20;
    public static final int ATTRS_133_INDEX_1;
    /**
     * ATTRS_21 has nine elements. Constants begin at INDEX_1 and run to INDEX_8, so its first
     * element, 16843065, has no named index.
     */
    public static final int ATTRS_21_INDEX_1;
    public static final int ATTRS_29_INDEX_12;
    public static final int ATTRS_34_INDEX_6;
    public static final int ATTRS_54_INDEX_1;
    public static final int ATTRS_74_INDEX_20;
    public static final int ATTRS_82_INDEX_0;
    /**
     * ATTRS_115 has ten elements, and INDEX_0 to INDEX_9 cover every one of them.
     */
    public static final int ATTRS_115_INDEX_0;
    public static final int ATTRS_129_INDEX_13;
    public static final int ATTRS_132_INDEX_21;
    public static final int ATTRS_133_INDEX_2;
    public static final int ATTRS_21_INDEX_2;
    public static final int ATTRS_29_INDEX_13;
    public static final int ATTRS_34_INDEX_7;
    public static final int ATTRS_54_INDEX_2;
    public static final int ATTRS_74_INDEX_21;
    public static final int ATTRS_82_INDEX_1;
    public static final int ATTRS_115_INDEX_1;
    public static final int ATTRS_129_INDEX_14;
    public static final int ATTRS_132_INDEX_22;
    public static final int ATTRS_21_INDEX_3;
    public static final int ATTRS_29_INDEX_14;
    public static final int ATTRS_34_INDEX_8;
    public static final int ATTRS_115_INDEX_2;
    public static final int ATTRS_129_INDEX_15;
    public static final int ATTRS_132_INDEX_23;
    public static final int ATTRS_21_INDEX_4;
    public static final int ATTRS_29_INDEX_15;
    public static final int ATTRS_34_INDEX_9;
    public static final int ATTRS_75_INDEX_0;
    public static final int ATTRS_83_INDEX_0;
    public static final int ATTRS_115_INDEX_3;
    public static final int ATTRS_129_INDEX_16;
    public static final int ATTRS_132_INDEX_24;
    public static final int ATTRS_21_INDEX_5;
    public static final int ATTRS_29_INDEX_16;
    public static final int ATTRS_34_INDEX_10;
    public static final int ATTRS_75_INDEX_1;
    public static final int ATTRS_83_INDEX_1;
    public static final int ATTRS_115_INDEX_4;
    public static final int ATTRS_129_INDEX_17;
    public static final int ATTRS_132_INDEX_25;
    public static final int ATTRS_21_INDEX_6;
    public static final int ATTRS_29_INDEX_17;
    public static final int ATTRS_34_INDEX_11;
    public static final int ATTRS_75_INDEX_2;
    public static final int ATTRS_115_INDEX_5;
    public static final int ATTRS_129_INDEX_18;
    public static final int ATTRS_132_INDEX_26;
    public static final int ATTRS_21_INDEX_7;
    public static final int ATTRS_29_INDEX_18;
    public static final int ATTRS_34_INDEX_12;
    public static final int ATTRS_75_INDEX_3;
    public static final int ATTRS_115_INDEX_6;
    public static final int ATTRS_129_INDEX_19;
    public static final int ATTRS_132_INDEX_27;
    public static final int ATTRS_21_INDEX_8;
    public static final int ATTRS_29_INDEX_19;
    public static final int ATTRS_34_INDEX_13;
    public static final int ATTRS_85_INDEX_0;
    public static final int ATTRS_115_INDEX_7;
    public static final int ATTRS_129_INDEX_20;
    public static final int ATTRS_132_INDEX_28;
    /**
     * ATTRS_11 has nine elements, and INDEX_0 to INDEX_8 cover all of them.
     */
    public static final int ATTRS_11_INDEX_0;
    public static final int ATTRS_29_INDEX_20;
    public static final int ATTRS_34_INDEX_14;
    /**
     * ATTRS_76 has ten elements. Constants exist for 1 to 4 and 6 to 9, and positions 0 and 5 have
     * none.
     */
    public static final int ATTRS_76_INDEX_1;
    public static final int ATTRS_85_INDEX_1;
    public static final int ATTRS_115_INDEX_8;
    public static final int ATTRS_129_INDEX_21;
    public static final int ATTRS_132_INDEX_29;
    public static final int ATTRS_11_INDEX_1;
    public static final int ATTRS_29_INDEX_21;
    public static final int ATTRS_34_INDEX_15;
    public static final int ATTRS_76_INDEX_2;
    public static final int ATTRS_85_INDEX_2;
    public static final int ATTRS_115_INDEX_9;
    public static final int ATTRS_129_INDEX_22;
    public static final int ATTRS_132_INDEX_30;
    public static final int ATTRS_11_INDEX_2;
    public static final int ATTRS_29_INDEX_22;
    public static final int ATTRS_34_INDEX_16;
    public static final int ATTRS_76_INDEX_3;
    public static final int ATTRS_129_INDEX_23;
    public static final int ATTRS_132_INDEX_31;
    public static final int ATTRS_11_INDEX_3;
    public static final int ATTRS_24_INDEX_0;
    public static final int ATTRS_29_INDEX_23;
    public static final int ATTRS_34_INDEX_17;
    public static final int ATTRS_76_INDEX_4;
    public static final int ATTRS_86_INDEX_0;
    public static final int ATTRS_129_INDEX_24;
    public static final int ATTRS_132_INDEX_32;
    public static final int ATTRS_11_INDEX_4;
    public static final int ATTRS_24_INDEX_1;
    public static final int ATTRS_29_INDEX_24;
    public static final int ATTRS_34_INDEX_18;
    public static final int ATTRS_76_INDEX_6;
    public static final int ATTRS_86_INDEX_1;
    /**
     * ATTRS_117 has eight elements. Only positions 2 to 6 have constants, so its first two
     * elements and its last element have no named index.
     */
    public static final int ATTRS_117_INDEX_2;
    public static final int ATTRS_129_INDEX_25;
    public static final int ATTRS_132_INDEX_33;
    public static final int ATTRS_11_INDEX_5;
    public static final int ATTRS_24_INDEX_2;
    public static final int ATTRS_29_INDEX_25;
    public static final int ATTRS_34_INDEX_19;
    public static final int ATTRS_76_INDEX_7;
    public static final int ATTRS_86_INDEX_2;
    public static final int ATTRS_117_INDEX_3;
    public static final int ATTRS_129_INDEX_26;
    public static final int ATTRS_132_INDEX_34;
    public static final int ATTRS_11_INDEX_6;
    public static final int ATTRS_24_INDEX_3;
    public static final int ATTRS_29_INDEX_26;
    public static final int ATTRS_34_INDEX_20;
    public static final int ATTRS_76_INDEX_8;
    public static final int ATTRS_117_INDEX_4;
    public static final int ATTRS_132_INDEX_35;
    public static final int ATTRS_11_INDEX_7;
    public static final int ATTRS_24_INDEX_4;
    public static final int ATTRS_29_INDEX_27;
    public static final int ATTRS_34_INDEX_21;
    public static final int ATTRS_76_INDEX_9;
    public static final int ATTRS_87_INDEX_0;
    public static final int ATTRS_117_INDEX_5;
    public static final int ATTRS_130_INDEX_0;
    public static final int ATTRS_132_INDEX_36;
    public static final int ATTRS_11_INDEX_8;
    public static final int ATTRS_24_INDEX_5;
    public static final int ATTRS_29_INDEX_28;
    public static final int ATTRS_34_INDEX_22;
    public static final int ATTRS_87_INDEX_1;
    public static final int ATTRS_117_INDEX_6;
    public static final int ATTRS_130_INDEX_1;
    public static final int ATTRS_132_INDEX_37;
    public static final int ATTRS_24_INDEX_6;
    public static final int ATTRS_29_INDEX_29;
    public static final int ATTRS_34_INDEX_23;
    /**
     * ATTRS_69 has two elements, covered by INDEX_0 and INDEX_1.
     */
    public static final int ATTRS_69_INDEX_0;
    public static final int ATTRS_77_INDEX_0;
    public static final int ATTRS_130_INDEX_2;
    public static final int ATTRS_132_INDEX_38;
    public static final int ATTRS_24_INDEX_7;
    public static final int ATTRS_29_INDEX_30;
    public static final int ATTRS_69_INDEX_1;
    public static final int ATTRS_77_INDEX_1;
    public static final int ATTRS_88_INDEX_0;
    public static final int ATTRS_130_INDEX_3;
    public static final int ATTRS_132_INDEX_39;
    /**
     * ATTRS_13 has three elements, and INDEX_0 to INDEX_2 name all of them.
     */
    public static final int ATTRS_13_INDEX_0;
    public static final int ATTRS_24_INDEX_8;
    public static final int ATTRS_29_INDEX_31;
    public static final int ATTRS_35_INDEX_0;
    public static final int ATTRS_77_INDEX_2;
    public static final int ATTRS_88_INDEX_1;
    public static final int ATTRS_130_INDEX_4;
    public static final int ATTRS_132_INDEX_40;
    public static final int ATTRS_13_INDEX_1;
    public static final int ATTRS_24_INDEX_9;
    public static final int ATTRS_29_INDEX_32;
    public static final int ATTRS_35_INDEX_1;
    public static final int ATTRS_77_INDEX_3;
    public static final int ATTRS_88_INDEX_2;
    /**
     * ATTRS_120's constants start here. Its first element is 16843039, the same value as
     * ATTRS_24[0], which again shows that each index is tied to one array.
     */
    public static final int ATTRS_120_INDEX_0;
    public static final int ATTRS_130_INDEX_5;
    public static final int ATTRS_132_INDEX_41;
    public static final int ATTRS_13_INDEX_2;
    public static final int ATTRS_24_INDEX_10;
    public static final int ATTRS_29_INDEX_33;
    public static final int ATTRS_71_INDEX_0;
    public static final int ATTRS_77_INDEX_4;
    public static final int ATTRS_88_INDEX_3;
    public static final int ATTRS_120_INDEX_1;
    public static final int ATTRS_130_INDEX_6;
    public static final int ATTRS_132_INDEX_42;
    public static final int ATTRS_24_INDEX_11;
    public static final int ATTRS_29_INDEX_34;
    public static final int ATTRS_71_INDEX_1;
    public static final int ATTRS_77_INDEX_5;
    public static final int ATTRS_88_INDEX_4;
    public static final int ATTRS_120_INDEX_2;
    public static final int ATTRS_130_INDEX_7;
    public static final int ATTRS_132_INDEX_43;
    /**
     * Each array field is final, which fixes the array object it refers to. The elements stay
     * writable, and every reader receives the same shared object, not a copy. Arrays from ATTRS_1
     * onward have no index constants unless a constant above carries their number.
     */
    public static final int[] ATTRS_1;
    public static final int[] ATTRS_2;
    public static final int[] ATTRS_3;
    /**
     * ATTRS_4 is assigned a zero-length array below. Reading any index of it throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
     */
    public static final int[] ATTRS_4;
    public static final int[] ATTRS_5;
    public static final int[] ATTRS_6;
    public static final int[] ATTRS_7;
    public static final int[] ATTRS_8;
    public static final int[] ATTRS_9;
    public static final int[] ATTRS_10;
    public static final int[] ATTRS_11;
    public static final int[] ATTRS_12;
    public static final int[] ATTRS_13;
    public static final int[] ATTRS_14;
    public static final int[] ATTRS_15;
    public static final int[] ATTRS_16;
    public static final int[] ATTRS_17;
    public static final int[] ATTRS_18;
    public static final int[] ATTRS_19;
    public static final int[] ATTRS_20;
    public static final int[] ATTRS_21;
    public static final int[] ATTRS_22;
    public static final int[] ATTRS_23;
    public static final int[] ATTRS_24;
    public static final int[] ATTRS_25;
    public static final int[] ATTRS_26;
    public static final int[] ATTRS_27;
    public static final int[] ATTRS_28;
    public static final int[] ATTRS_29;
    public static final int[] ATTRS_30;
    public static final int[] ATTRS_31;
    public static final int[] ATTRS_32;
    public static final int[] ATTRS_33;
    public static final int[] ATTRS_34;
    public static final int[] ATTRS_35;
    public static final int[] ATTRS_36;
    public static final int[] ATTRS_37;
    public static final int[] ATTRS_38;
    public static final int[] ATTRS_39;
    public static final int[] ATTRS_40;
    public static final int[] ATTRS_41;
    public static final int[] ATTRS_42;
    public static final int[] ATTRS_43;
    public static final int[] ATTRS_44;
    public static final int[] ATTRS_45;
    public static final int[] ATTRS_46;
    public static final int[] ATTRS_47;
    public static final int[] ATTRS_48;
    public static final int[] ATTRS_49;
    public static final int[] ATTRS_50;
    public static final int[] ATTRS_51;
    public static final int[] ATTRS_52;
    public static final int[] ATTRS_53;
    public static final int[] ATTRS_54;
    public static final int[] ATTRS_55;
    public static final int[] ATTRS_56;
    public static final int[] ATTRS_57;
    public static final int[] ATTRS_58;
    public static final int[] ATTRS_59;
    public static final int[] ATTRS_60;
    public static final int[] ATTRS_61;
    public static final int[] ATTRS_62;
    public static final int[] ATTRS_63;
    public static final int[] ATTRS_64;
    public static final int[] ATTRS_65;
    public static final int[] ATTRS_66;
    public static final int[] ATTRS_67;
    public static final int[] ATTRS_68;
    public static final int[] ATTRS_69;
    public static final int[] ATTRS_70;
    public static final int[] ATTRS_71;
    public static final int[] ATTRS_72;
    public static final int[] ATTRS_73;
    public static final int[] ATTRS_74;
    public static final int[] ATTRS_75;
    public static final int[] ATTRS_76;
    public static final int[] ATTRS_77;
    public static final int[] ATTRS_78;
    public static final int[] ATTRS_79;
    public static final int[] ATTRS_80;
    public static final int[] ATTRS_81;
    public static final int[] ATTRS_82;
    public static final int[] ATTRS_83;
    public static final int[] ATTRS_84;
    public static final int[] ATTRS_85;
    public static final int[] ATTRS_86;
    public static final int[] ATTRS_87;
    public static final int[] ATTRS_88;
    public static final int[] ATTRS_89;
    public static final int[] ATTRS_90;
    public static final int[] ATTRS_91;
    public static final int[] ATTRS_92;
    public static final int[] ATTRS_93;
    public static final int[] ATTRS_94;
    public static final int[] ATTRS_95;
    public static final int[] ATTRS_96;
    public static final int[] ATTRS_97;
    public static final int[] ATTRS_98;
    public static final int[] ATTRS_99;
    public static final int[] ATTRS_100;
    public static final int[] ATTRS_101;
    public static final int[] ATTRS_102;
    public static final int[] ATTRS_103;
    public static final int[] ATTRS_104;
    public static final int[] ATTRS_105;
    public static final int[] ATTRS_106;
    public static final int[] ATTRS_107;
    public static final int[] ATTRS_108;
    public static final int[] ATTRS_109;
    public static final int[] ATTRS_110;
    public static final int[] ATTRS_111;
    public static final int[] ATTRS_112;
    public static final int[] ATTRS_113;
    public static final int[] ATTRS_114;
    public static final int[] ATTRS_115;
    public static final int[] ATTRS_116;
    public static final int[] ATTRS_117;
    public static final int[] ATTRS_118;
    public static final int[] ATTRS_119;
    public static final int[] ATTRS_120;
    public static final int[] ATTRS_121;
    public static final int[] ATTRS_122;
    public static final int[] ATTRS_123;
    public static final int[] ATTRS_124;
    public static final int[] ATTRS_125;
    public static final int[] ATTRS_126;
    public static final int[] ATTRS_127;
    public static final int[] ATTRS_128;
    public static final int[] ATTRS_129;
    public static final int[] ATTRS_130;
    public static final int[] ATTRS_131;
    public static final int[] ATTRS_132;
    public static final int[] ATTRS_133;
    public static final int[] ATTRS_134;
    public static final int[] ATTRS_135;
    public static final int[] ATTRS_136;
    public static final int[] ATTRS_137;
    public static final int[] ATTRS_138;
    public static final int[] ATTRS_139;
    public static final int[] ATTRS_140;
    public static final int[] ATTRS_141;
    public static final int[] ATTRS_142;

    static {
        // The constants are assigned before any array, but no line in this block reads another
        // field. Reordering the lines changes no value. Each blank final must be assigned exactly
        // once here: a second assignment, or none at all, is a compile error.
        ATTRS_24_INDEX_12 = 12;
        ATTRS_29_INDEX_35 = 35;
        ATTRS_71_INDEX_2 = 2;
        ATTRS_77_INDEX_6 = 6;
        ATTRS_120_INDEX_3 = 3;
        ATTRS_130_INDEX_8 = 8;
        ATTRS_132_INDEX_44 = 44;
        ATTRS_24_INDEX_13 = 13;
        ATTRS_29_INDEX_36 = 36;
        ATTRS_71_INDEX_3 = 3;
        ATTRS_77_INDEX_7 = 7;
        ATTRS_120_INDEX_4 = 4;
        ATTRS_130_INDEX_9 = 9;
        ATTRS_132_INDEX_45 = 45;
        ATTRS_24_INDEX_14 = 14;
        ATTRS_29_INDEX_37 = 37;
        ATTRS_77_INDEX_8 = 8;
        ATTRS_120_INDEX_5 = 5;
        ATTRS_130_INDEX_10 = 10;
        ATTRS_132_INDEX_46 = 46;
        ATTRS_24_INDEX_15 = 15;
        ATTRS_29_INDEX_39 = 39;
        ATTRS_77_INDEX_9 = 9;
        ATTRS_120_INDEX_6 = 6;
        ATTRS_130_INDEX_12 = 12;
        ATTRS_132_INDEX_47 = 47;
        ATTRS_24_INDEX_16 = 16;
        ATTRS_29_INDEX_40 = 40;
        ATTRS_73_INDEX_0 = 0;
        ATTRS_120_INDEX_7 = 7;
        ATTRS_130_INDEX_14 = 14;
        ATTRS_132_INDEX_48 = 48;
        ATTRS_24_INDEX_17 = 17;
        ATTRS_29_INDEX_41 = 41;
        ATTRS_73_INDEX_1 = 1;
        ATTRS_78_INDEX_0 = 0;
        ATTRS_120_INDEX_8 = 8;
        ATTRS_132_INDEX_49 = 49;
        ATTRS_20_INDEX_0 = 0;
        ATTRS_24_INDEX_18 = 18;
        ATTRS_73_INDEX_2 = 2;
        ATTRS_78_INDEX_1 = 1;
        ATTRS_120_INDEX_9 = 9;
        ATTRS_131_INDEX_0 = 0;
        ATTRS_132_INDEX_50 = 50;
        ATTRS_20_INDEX_1 = 1;
        ATTRS_24_INDEX_19 = 19;
        ATTRS_30_INDEX_0 = 0;
        ATTRS_73_INDEX_3 = 3;
        ATTRS_78_INDEX_2 = 2;
        ATTRS_132_INDEX_51 = 51;
        ATTRS_20_INDEX_2 = 2;
        ATTRS_24_INDEX_20 = 20;
        ATTRS_30_INDEX_1 = 1;
        ATTRS_73_INDEX_4 = 4;
        ATTRS_78_INDEX_3 = 3;
        ATTRS_132_INDEX_0 = 0;
        ATTRS_132_INDEX_52 = 52;
        ATTRS_20_INDEX_3 = 3;
        ATTRS_24_INDEX_21 = 21;
        ATTRS_30_INDEX_2 = 2;
        ATTRS_73_INDEX_5 = 5;
        ATTRS_78_INDEX_4 = 4;
        ATTRS_132_INDEX_1 = 1;
        ATTRS_132_INDEX_53 = 53;
        ATTRS_20_INDEX_4 = 4;
        ATTRS_24_INDEX_23 = 23;
        ATTRS_30_INDEX_3 = 3;
        ATTRS_47_INDEX_0 = 0;
        ATTRS_78_INDEX_5 = 5;
        ATTRS_132_INDEX_2 = 2;
        ATTRS_132_INDEX_54 = 54;
        ATTRS_20_INDEX_5 = 5;
        ATTRS_30_INDEX_4 = 4;
        ATTRS_47_INDEX_2 = 2;
        ATTRS_74_INDEX_0 = 0;
        ATTRS_78_INDEX_6 = 6;
        ATTRS_132_INDEX_3 = 3;
        ATTRS_132_INDEX_55 = 55;
        ATTRS_20_INDEX_6 = 6;
        ATTRS_30_INDEX_5 = 5;
        ATTRS_47_INDEX_3 = 3;
        ATTRS_74_INDEX_1 = 1;
        ATTRS_78_INDEX_7 = 7;
        ATTRS_132_INDEX_4 = 4;
        ATTRS_132_INDEX_56 = 56;
        ATTRS_20_INDEX_7 = 7;
        ATTRS_30_INDEX_6 = 6;
        ATTRS_47_INDEX_4 = 4;
        ATTRS_74_INDEX_2 = 2;
        ATTRS_78_INDEX_11 = 11;
        ATTRS_132_INDEX_5 = 5;
        ATTRS_132_INDEX_57 = 57;
        ATTRS_20_INDEX_8 = 8;
        ATTRS_27_INDEX_3 = 3;
        ATTRS_47_INDEX_5 = 5;
        ATTRS_74_INDEX_3 = 3;
        ATTRS_78_INDEX_12 = 12;
        ATTRS_132_INDEX_6 = 6;
        ATTRS_132_INDEX_58 = 58;
        ATTRS_20_INDEX_9 = 9;
        ATTRS_47_INDEX_6 = 6;
        ATTRS_74_INDEX_4 = 4;
        ATTRS_132_INDEX_7 = 7;
        ATTRS_132_INDEX_59 = 59;
        ATTRS_20_INDEX_10 = 10;
        ATTRS_32_INDEX_0 = 0;
        ATTRS_74_INDEX_5 = 5;
        ATTRS_79_INDEX_0 = 0;
        ATTRS_129_INDEX_0 = 0;
        ATTRS_132_INDEX_8 = 8;
        ATTRS_132_INDEX_62 = 62;
        ATTRS_20_INDEX_11 = 11;
        ATTRS_29_INDEX_0 = 0;
        ATTRS_32_INDEX_1 = 1;
        ATTRS_48_INDEX_0 = 0;
        ATTRS_74_INDEX_6 = 6;
        ATTRS_79_INDEX_1 = 1;
        ATTRS_129_INDEX_1 = 1;
        ATTRS_132_INDEX_9 = 9;
        ATTRS_132_INDEX_63 = 63;
        ATTRS_20_INDEX_12 = 12;
        ATTRS_29_INDEX_1 = 1;
        ATTRS_48_INDEX_1 = 1;
        ATTRS_74_INDEX_7 = 7;
        ATTRS_79_INDEX_2 = 2;
        ATTRS_129_INDEX_2 = 2;
        ATTRS_132_INDEX_10 = 10;
        ATTRS_132_INDEX_64 = 64;
        ATTRS_20_INDEX_13 = 13;
        ATTRS_29_INDEX_2 = 2;
        ATTRS_33_INDEX_0 = 0;
        ATTRS_74_INDEX_8 = 8;
        ATTRS_79_INDEX_3 = 3;
        ATTRS_107_INDEX_0 = 0;
        ATTRS_129_INDEX_3 = 3;
        ATTRS_132_INDEX_11 = 11;
        ATTRS_132_INDEX_65 = 65;
        ATTRS_20_INDEX_14 = 14;
        ATTRS_29_INDEX_3 = 3;
        ATTRS_33_INDEX_1 = 1;
        ATTRS_74_INDEX_9 = 9;
        ATTRS_79_INDEX_4 = 4;
        ATTRS_129_INDEX_4 = 4;
        ATTRS_132_INDEX_12 = 12;
        ATTRS_132_INDEX_66 = 66;
        ATTRS_20_INDEX_15 = 15;
        ATTRS_29_INDEX_4 = 4;
        ATTRS_33_INDEX_2 = 2;
        ATTRS_50_INDEX_0 = 0;
        ATTRS_74_INDEX_10 = 10;
        ATTRS_79_INDEX_6 = 6;
        ATTRS_129_INDEX_5 = 5;
        ATTRS_132_INDEX_13 = 13;
        ATTRS_132_INDEX_67 = 67;
        ATTRS_20_INDEX_16 = 16;
        ATTRS_29_INDEX_5 = 5;
        ATTRS_74_INDEX_11 = 11;
        ATTRS_79_INDEX_7 = 7;
        ATTRS_129_INDEX_6 = 6;
        ATTRS_132_INDEX_14 = 14;
        ATTRS_132_INDEX_68 = 68;
        ATTRS_20_INDEX_17 = 17;
        ATTRS_29_INDEX_6 = 6;
        ATTRS_34_INDEX_0 = 0;
        ATTRS_51_INDEX_0 = 0;
        ATTRS_74_INDEX_12 = 12;
        ATTRS_79_INDEX_8 = 8;
        ATTRS_129_INDEX_7 = 7;
        ATTRS_132_INDEX_15 = 15;
        ATTRS_132_INDEX_69 = 69;
        ATTRS_20_INDEX_18 = 18;
        ATTRS_29_INDEX_7 = 7;
        ATTRS_34_INDEX_1 = 1;
        ATTRS_51_INDEX_1 = 1;
        ATTRS_74_INDEX_13 = 13;
        ATTRS_79_INDEX_9 = 9;
        ATTRS_129_INDEX_8 = 8;
        ATTRS_132_INDEX_16 = 16;
        ATTRS_132_INDEX_70 = 70;
        ATTRS_20_INDEX_19 = 19;
        ATTRS_29_INDEX_8 = 8;
        ATTRS_34_INDEX_2 = 2;
        ATTRS_74_INDEX_14 = 14;
        ATTRS_79_INDEX_10 = 10;
        ATTRS_112_INDEX_0 = 0;
        ATTRS_129_INDEX_9 = 9;
        ATTRS_132_INDEX_17 = 17;
        ATTRS_132_INDEX_71 = 71;
        ATTRS_20_INDEX_20 = 20;
        ATTRS_29_INDEX_9 = 9;
        ATTRS_34_INDEX_3 = 3;
        ATTRS_74_INDEX_15 = 15;
        ATTRS_129_INDEX_10 = 10;
        ATTRS_132_INDEX_18 = 18;
        ATTRS_20_INDEX_21 = 21;
        ATTRS_29_INDEX_10 = 10;
        ATTRS_34_INDEX_4 = 4;
        ATTRS_74_INDEX_16 = 16;
        ATTRS_129_INDEX_11 = 11;
        ATTRS_132_INDEX_19 = 19;
        ATTRS_133_INDEX_0 = 0;
        ATTRS_29_INDEX_11 = 11;
        ATTRS_34_INDEX_5 = 5;
        ATTRS_54_INDEX_0 = 0;
        ATTRS_74_INDEX_19 = 19;
        ATTRS_129_INDEX_12 = 12;
        ATTRS_132_INDEX_20 = 20;
        ATTRS_133_INDEX_1 = 1;
        ATTRS_21_INDEX_1 = 1;
        ATTRS_29_INDEX_12 = 12;
        ATTRS_34_INDEX_6 = 6;
        ATTRS_54_INDEX_1 = 1;
        ATTRS_74_INDEX_20 = 20;
        ATTRS_82_INDEX_0 = 0;
        ATTRS_115_INDEX_0 = 0;
        ATTRS_129_INDEX_13 = 13;
        ATTRS_132_INDEX_21 = 21;
        ATTRS_133_INDEX_2 = 2;
        ATTRS_21_INDEX_2 = 2;
        ATTRS_29_INDEX_13 = 13;
        ATTRS_34_INDEX_7 = 7;
        ATTRS_54_INDEX_2 = 2;
        ATTRS_74_INDEX_21 = 21;
        ATTRS_82_INDEX_1 = 1;
        ATTRS_115_INDEX_1 = 1;
        ATTRS_129_INDEX_14 = 14;
        ATTRS_132_INDEX_22 = 22;
        ATTRS_21_INDEX_3 = 3;
        ATTRS_29_INDEX_14 = 14;
        ATTRS_34_INDEX_8 = 8;
        ATTRS_115_INDEX_2 = 2;
        ATTRS_129_INDEX_15 = 15;
        ATTRS_132_INDEX_23 = 23;
        ATTRS_21_INDEX_4 = 4;
        ATTRS_29_INDEX_15 = 15;
        ATTRS_34_INDEX_9 = 9;
        ATTRS_75_INDEX_0 = 0;
        ATTRS_83_INDEX_0 = 0;
        ATTRS_115_INDEX_3 = 3;
        ATTRS_129_INDEX_16 = 16;
        ATTRS_132_INDEX_24 = 24;
        ATTRS_21_INDEX_5 = 5;
        ATTRS_29_INDEX_16 = 16;
        ATTRS_34_INDEX_10 = 10;
        ATTRS_75_INDEX_1 = 1;
        ATTRS_83_INDEX_1 = 1;
        ATTRS_115_INDEX_4 = 4;
        ATTRS_129_INDEX_17 = 17;
        ATTRS_132_INDEX_25 = 25;
        ATTRS_21_INDEX_6 = 6;
        ATTRS_29_INDEX_17 = 17;
        ATTRS_34_INDEX_11 = 11;
        ATTRS_75_INDEX_2 = 2;
        ATTRS_115_INDEX_5 = 5;
        ATTRS_129_INDEX_18 = 18;
        ATTRS_132_INDEX_26 = 26;
        ATTRS_21_INDEX_7 = 7;
        ATTRS_29_INDEX_18 = 18;
        ATTRS_34_INDEX_12 = 12;
        ATTRS_75_INDEX_3 = 3;
        ATTRS_115_INDEX_6 = 6;
        ATTRS_129_INDEX_19 = 19;
        ATTRS_132_INDEX_27 = 27;
        ATTRS_21_INDEX_8 = 8;
        ATTRS_29_INDEX_19 = 19;
        ATTRS_34_INDEX_13 = 13;
        ATTRS_85_INDEX_0 = 0;
        ATTRS_115_INDEX_7 = 7;
        ATTRS_129_INDEX_20 = 20;
        ATTRS_132_INDEX_28 = 28;
        ATTRS_11_INDEX_0 = 0;
        ATTRS_29_INDEX_20 = 20;
        ATTRS_34_INDEX_14 = 14;
        ATTRS_76_INDEX_1 = 1;
        ATTRS_85_INDEX_1 = 1;
        ATTRS_115_INDEX_8 = 8;
        ATTRS_129_INDEX_21 = 21;
        ATTRS_132_INDEX_29 = 29;
        ATTRS_11_INDEX_1 = 1;
        ATTRS_29_INDEX_21 = 21;
        ATTRS_34_INDEX_15 = 15;
        ATTRS_76_INDEX_2 = 2;
        ATTRS_85_INDEX_2 = 2;
        ATTRS_115_INDEX_9 = 9;
        ATTRS_129_INDEX_22 = 22;
        ATTRS_132_INDEX_30 = 30;
        ATTRS_11_INDEX_2 = 2;
        ATTRS_29_INDEX_22 = 22;
        ATTRS_34_INDEX_16 = 16;
        ATTRS_76_INDEX_3 = 3;
        ATTRS_129_INDEX_23 = 23;
        ATTRS_132_INDEX_31 = 31;
        ATTRS_11_INDEX_3 = 3;
        ATTRS_24_INDEX_0 = 0;
        ATTRS_29_INDEX_23 = 23;
        ATTRS_34_INDEX_17 = 17;
        ATTRS_76_INDEX_4 = 4;
        ATTRS_86_INDEX_0 = 0;
        ATTRS_129_INDEX_24 = 24;
        ATTRS_132_INDEX_32 = 32;
        ATTRS_11_INDEX_4 = 4;
        ATTRS_24_INDEX_1 = 1;
        ATTRS_29_INDEX_24 = 24;
        ATTRS_34_INDEX_18 = 18;
        ATTRS_76_INDEX_6 = 6;
        ATTRS_86_INDEX_1 = 1;
        ATTRS_117_INDEX_2 = 2;
        ATTRS_129_INDEX_25 = 25;
        ATTRS_132_INDEX_33 = 33;
        ATTRS_11_INDEX_5 = 5;
        ATTRS_24_INDEX_2 = 2;
        ATTRS_29_INDEX_25 = 25;
        ATTRS_34_INDEX_19 = 19;
        ATTRS_76_INDEX_7 = 7;
        ATTRS_86_INDEX_2 = 2;
        ATTRS_117_INDEX_3 = 3;
        ATTRS_129_INDEX_26 = 26;
        ATTRS_132_INDEX_34 = 34;
        ATTRS_11_INDEX_6 = 6;
        ATTRS_24_INDEX_3 = 3;
        ATTRS_29_INDEX_26 = 26;
        ATTRS_34_INDEX_20 = 20;
        ATTRS_76_INDEX_8 = 8;
        ATTRS_117_INDEX_4 = 4;
        ATTRS_132_INDEX_35 = 35;
        ATTRS_11_INDEX_7 = 7;
        ATTRS_24_INDEX_4 = 4;
        ATTRS_29_INDEX_27 = 27;
        ATTRS_34_INDEX_21 = 21;
        ATTRS_76_INDEX_9 = 9;
        ATTRS_87_INDEX_0 = 0;
        ATTRS_117_INDEX_5 = 5;
        ATTRS_130_INDEX_0 = 0;
        ATTRS_132_INDEX_36 = 36;
        ATTRS_11_INDEX_8 = 8;
        ATTRS_24_INDEX_5 = 5;
        ATTRS_29_INDEX_28 = 28;
        ATTRS_34_INDEX_22 = 22;
        ATTRS_87_INDEX_1 = 1;
        ATTRS_117_INDEX_6 = 6;
        ATTRS_130_INDEX_1 = 1;
        ATTRS_132_INDEX_37 = 37;
        ATTRS_24_INDEX_6 = 6;
        ATTRS_29_INDEX_29 = 29;
        ATTRS_34_INDEX_23 = 23;
        ATTRS_69_INDEX_0 = 0;
        ATTRS_77_INDEX_0 = 0;
        ATTRS_130_INDEX_2 = 2;
        ATTRS_132_INDEX_38 = 38;
        ATTRS_24_INDEX_7 = 7;
        ATTRS_29_INDEX_30 = 30;
        ATTRS_69_INDEX_1 = 1;
        ATTRS_77_INDEX_1 = 1;
        ATTRS_88_INDEX_0 = 0;
        ATTRS_130_INDEX_3 = 3;
        ATTRS_132_INDEX_39 = 39;
        ATTRS_13_INDEX_0 = 0;
        ATTRS_24_INDEX_8 = 8;
        ATTRS_29_INDEX_31 = 31;
        ATTRS_35_INDEX_0 = 0;
        ATTRS_77_INDEX_2 = 2;
        ATTRS_88_INDEX_1 = 1;
        ATTRS_130_INDEX_4 = 4;
        ATTRS_132_INDEX_40 = 40;
        ATTRS_13_INDEX_1 = 1;
        ATTRS_24_INDEX_9 = 9;
        ATTRS_29_INDEX_32 = 32;
        ATTRS_35_INDEX_1 = 1;
        ATTRS_77_INDEX_3 = 3;
        ATTRS_88_INDEX_2 = 2;
        ATTRS_120_INDEX_0 = 0;
        ATTRS_130_INDEX_5 = 5;
        ATTRS_132_INDEX_41 = 41;
        ATTRS_13_INDEX_2 = 2;
        ATTRS_24_INDEX_10 = 10;
        ATTRS_29_INDEX_33 = 33;
        ATTRS_71_INDEX_0 = 0;
        ATTRS_77_INDEX_4 = 4;
        ATTRS_88_INDEX_3 = 3;
        ATTRS_120_INDEX_1 = 1;
        ATTRS_130_INDEX_6 = 6;
        ATTRS_132_INDEX_42 = 42;
        ATTRS_24_INDEX_11 = 11;
        ATTRS_29_INDEX_34 = 34;
        ATTRS_71_INDEX_1 = 1;
        ATTRS_77_INDEX_5 = 5;
        ATTRS_88_INDEX_4 = 4;
        ATTRS_120_INDEX_2 = 2;
        ATTRS_130_INDEX_7 = 7;
        ATTRS_132_INDEX_43 = 43;
        // ATTRS_1 holds 29 values in ascending order, and no index constant refers to it. Each
        // `new int[]{...}` here builds a fresh array when the class initializes, so no two fields
        // share an array object even when their contents match.
        ATTRS_1 = new int[]{2130968655, 2130968662, 2130968663, 2130968922, 2130968923, 2130968924, 2130968925, 2130968926,
                2130968927, 2130968966, 2130968997, 2130968998, 2130969034, 2130969168, 2130969176, 2130969182,
                2130969183, 2130969187, 2130969209, 2130969238, 2130969375, 2130969509, 2130969567, 2130969584,
                2130969585, 2130969724, 2130969728, 2130969868, 2130969883};
        // ATTRS_2 and ATTRS_3 each hold one value, so 0 is the only valid index for either of
        // them.
        ATTRS_2 = new int[]{16842931};
        ATTRS_3 = new int[]{16843071};
        // ATTRS_4 and ATTRS_14 are both empty. They are still distinct objects, because each `new
        // int[0]` allocates its own array, so `ATTRS_4 == ATTRS_14` is false.
        ATTRS_4 = new int[0];
        ATTRS_5 = new int[]{2130968655, 2130968662, 2130968822, 2130969168, 2130969728, 2130969883};
        ATTRS_6 = new int[]{2130969071, 2130969215};
        ATTRS_7 = new int[]{16842994, 2130968734, 2130968737, 2130969363, 2130969364, 2130969504, 2130969665, 2130969673};
        // ATTRS_8 has the same six values in the same order as ATTRS_123. `Arrays.equals` on the
        // two returns true, but they are separate objects, and writing into one leaves the other
        // unchanged.
        ATTRS_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_9 = new int[]{16842960, 16843161};
        ATTRS_10 = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_11 = new int[]{16842964, 16843919, 16844096, 2130969034, 2130969072, 2130969352, 2130969353, 2130969354,
                2130969714};
        ATTRS_12 = new int[]{2130969705, 2130969706, 2130969710, 2130969711};
        ATTRS_13 = new int[]{2130969347, 2130969348, 2130969349};
        ATTRS_14 = new int[0];
        ATTRS_15 = new int[]{16843033, 2130969692, 2130969865, 2130969866};
        ATTRS_16 = new int[]{16843074, 2130969859, 2130969860, 2130969861};
        ATTRS_17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        ATTRS_18 = new int[]{16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969013, 2130969014,
                2130969015, 2130969016, 2130969018, 2130969019, 2130969020, 2130969021, 2130969038, 2130969104,
                2130969142, 2130969151, 2130969266, 2130969356, 2130969778, 2130969833};
        // ATTRS_19 is the longest literal here, a run of ascending values that begins with two
        // eight-digit ids and continues with ten-digit ones. No index constant names a position in
        // it.
        ATTRS_19 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
                2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
                2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
                2130968610, 2130968611, 2130968615, 2130968619, 2130968620, 2130968621, 2130968622, 2130968647,
                2130968703, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968739, 2130968740,
                2130968768, 2130968780, 2130968835, 2130968836, 2130968837, 2130968839, 2130968840, 2130968841,
                2130968842, 2130968867, 2130968869, 2130968891, 2130968937, 2130968988, 2130968993, 2130968994,
                2130969003, 2130969008, 2130969025, 2130969026, 2130969030, 2130969031, 2130969033, 2130969182,
                2130969202, 2130969359, 2130969360, 2130969361, 2130969362, 2130969365, 2130969366, 2130969367,
                2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969539, 2130969540,
                2130969541, 2130969566, 2130969568, 2130969593, 2130969595, 2130969596, 2130969597, 2130969627,
                2130969630, 2130969632, 2130969633, 2130969684, 2130969685, 2130969740, 2130969801, 2130969803,
                2130969804, 2130969805, 2130969807, 2130969808, 2130969809, 2130969810, 2130969821, 2130969822,
                2130969886, 2130969887, 2130969889, 2130969890, 2130969929, 2130969944, 2130969945, 2130969946,
                2130969947, 2130969948, 2130969949, 2130969950, 2130969951, 2130969952, 2130969953};
        // ATTRS_20 has 22 values, and the constants ATTRS_20_INDEX_0 to INDEX_21 each equal their
        // own position. For example, INDEX_0 reads 2130968656 and INDEX_21 reads 2130969928.
        ATTRS_20 = new int[]{2130968656, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968674, 2130968675,
                2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130969184,
                2130969185, 2130969432, 2130969517, 2130969519, 2130969927, 2130969928};
        ATTRS_21 = new int[]{16843065, 2130969173, 2130969210, 2130969448, 2130969652, 2130969656, 2130969898, 2130969901,
                2130969906};
        ATTRS_22 = new int[]{2130968616, 2130968664, 2130969034, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094,
                2130969095, 2130969096, 2130969177, 2130969441, 2130969508, 2130969532, 2130969534, 2130969535,
                2130969607};
        ATTRS_23 = new int[]{16843072, 2130968911, 2130969232};
        // ATTRS_24 holds 24 ascending values. Traced: ATTRS_24_INDEX_0 reads 16843039,
        // ATTRS_24_INDEX_12 reads 2130968698, and ATTRS_24_INDEX_23 reads 2130969651. Inserting a
        // value here shifts every later position, so each affected constant above would then read
        // a different value.
        ATTRS_24 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968689, 2130968690, 2130968691, 2130968692,
                2130968693, 2130968695, 2130968696, 2130968697, 2130968698, 2130969161, 2130969381, 2130969382,
                2130969383, 2130969532, 2130969534, 2130969535, 2130969538, 2130969638, 2130969646, 2130969651};
        ATTRS_25 = new int[]{2130968629};
        ATTRS_26 = new int[]{2130969592, 2130969649};
        ATTRS_27 = new int[]{16843071, 16843072, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750,
                2130968928, 2130968929, 2130968931, 2130968932, 2130968934};
        ATTRS_28 = new int[]{16843016, 2130968765, 2130968766, 2130968767};
        // ATTRS_29 has 42 ascending values. The first seven are eight-digit ids and the remaining
        // 35 are ten-digit ones. Traced: INDEX_35 reads 2130969194 and INDEX_41 reads 2130969838.
        ATTRS_29 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968772, 2130968773,
                2130968777, 2130968778, 2130968781, 2130968782, 2130968783, 2130968785, 2130968786, 2130968787,
                2130968788, 2130968789, 2130968790, 2130968791, 2130968796, 2130968797, 2130968798, 2130968800,
                2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130969056,
                2130969174, 2130969189, 2130969194, 2130969609, 2130969638, 2130969646, 2130969661, 2130969823,
                2130969838};
        ATTRS_30 = new int[]{2130968771, 2130968792, 2130968793, 2130968794, 2130969634, 2130969674, 2130969676};
        ATTRS_31 = new int[]{2130969211, 2130969213, 2130969214};
        ATTRS_32 = new int[]{2130968811, 2130968814};
        ATTRS_33 = new int[]{2130968812, 2130969412, 2130969635};
        // ATTRS_34 has 24 values, each named by ATTRS_34_INDEX_0 to INDEX_23. Removing or
        // reordering an entry changes what those constants reach.
        ATTRS_34 = new int[]{2130968826, 2130968827, 2130968828, 2130968935, 2130969074, 2130969075, 2130969076, 2130969077,
                2130969078, 2130969079, 2130969080, 2130969081, 2130969089, 2130969153, 2130969436, 2130969621,
                2130969623, 2130969715, 2130969868, 2130969870, 2130969872, 2130969879, 2130969882, 2130969885};
        ATTRS_35 = new int[]{2130969277, 2130969278};
        ATTRS_36 = new int[]{16843173, 16843551, 16844359, 2130968630, 2130969262};
        ATTRS_37 = new int[]{16843015, 2130968731, 2130968742, 2130968743};
        ATTRS_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968634, 2130968637,
                2130968684, 2130968685, 2130968686, 2130968763, 2130968916, 2130968917, 2130969012, 2130969122,
                2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
                2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139,
                2130969140, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
                2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
                2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
                2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
                2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
                2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326,
                2130969327, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
                2130969340, 2130969351, 2130969498, 2130969499, 2130969547, 2130969555, 2130969560, 2130969587,
                2130969588, 2130969589, 2130969909, 2130969911, 2130969913, 2130969934};
        ATTRS_39 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968684, 2130968685, 2130968686,
                2130968763, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968913, 2130968916,
                2130968917, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128,
                2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137,
                2130969138, 2130969139, 2130969140, 2130969270, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
                2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
                2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
                2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
                2130969323, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332, 2130969333, 2130969334,
                2130969335, 2130969336, 2130969337, 2130969340, 2130969345, 2130969351};
        ATTRS_40 = new int[]{2130968919, 2130969559};
        ATTRS_41 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968634, 2130968637, 2130968684, 2130968685, 2130968686, 2130968763, 2130968912, 2130968916,
                2130968917, 2130968986, 2130969012, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
                2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
                2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969279, 2130969280, 2130969281,
                2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
                2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969298,
                2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
                2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
                2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969321, 2130969322, 2130969323,
                2130969324, 2130969326, 2130969327, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
                2130969336, 2130969337, 2130969340, 2130969351, 2130969498, 2130969499, 2130969547, 2130969555,
                2130969560, 2130969589, 2130969911, 2130969913};
        ATTRS_42 = new int[]{2130969261, 2130969713};
        ATTRS_43 = new int[]{16842931, 2130969274, 2130969275, 2130969276, 2130969325, 2130969338, 2130969339};
        ATTRS_44 = new int[]{2130968645, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968967,
                2130968968, 2130968969, 2130969444};
        ATTRS_45 = new int[]{2130968643, 2130968644, 2130968683, 2130968834, 2130969017, 2130969160, 2130969683, 2130969844};
        ATTRS_46 = new int[]{2130969034};
        // ATTRS_47 has seven values. The constants name positions 0 and 2 to 6, so element 1,
        // 2130969034, is reachable only by a literal index.
        ATTRS_47 = new int[]{2130968825, 2130969034, 2130969082, 2130969083, 2130969174, 2130969661, 2130969666};
        ATTRS_48 = new int[]{2130968687, 2130968688};
        ATTRS_49 = new int[]{16842766, 2130968664, 2130968665, 2130968702, 2130969034, 2130969056, 2130969097, 2130969098,
                2130969174, 2130969186, 2130969434, 2130969583, 2130969609, 2130969638, 2130969646, 2130969661,
                2130969922};
        // ATTRS_50 is a one-element array; its single value also appears first in ATTRS_48.
        ATTRS_50 = new int[]{2130968687};
        ATTRS_51 = new int[]{2130969249, 2130969357};
        ATTRS_52 = new int[]{2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149};
        ATTRS_53 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969141, 2130969150, 2130969151, 2130969152,
                2130969918};
        ATTRS_54 = new int[]{16843017, 16843264, 2130969155};
        ATTRS_55 = new int[]{16842755, 16842960, 16842961};
        ATTRS_56 = new int[]{16842755, 16842961};
        ATTRS_57 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_58 = new int[]{16843173, 16844052};
        ATTRS_59 = new int[]{2130968632, 2130968699, 2130968721, 2130968936, 2130968957, 2130969203, 2130969204, 2130969205,
                2130969206, 2130969530, 2130969611, 2130969612, 2130969613, 2130969936};
        ATTRS_60 = new int[]{2130969381, 2130969382, 2130969383, 2130969532, 2130969534, 2130969535, 2130969538};
        ATTRS_61 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968959, 2130969158, 2130969498, 2130969500, 2130969909, 2130969911,
                2130969913};
        ATTRS_62 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968959, 2130969158, 2130969498, 2130969500, 2130969911, 2130969913, 2130969938,
                2130969939, 2130969940, 2130969941, 2130969942};
        ATTRS_63 = new int[]{2130968959, 2130969012, 2130969158, 2130969259, 2130969500, 2130969547, 2130969549, 2130969550,
                2130969551, 2130969552, 2130969677, 2130969911};
        ATTRS_64 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968959, 2130969158, 2130969498, 2130969500, 2130969911, 2130969913, 2130969937,
                2130969938, 2130969939, 2130969940, 2130969941};
        ATTRS_65 = new int[]{2130969158, 2130969500, 2130969501, 2130969502, 2130969520, 2130969522, 2130969523, 2130969915,
                2130969916, 2130969917, 2130969931, 2130969932, 2130969933};
        ATTRS_66 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968684, 2130968685, 2130968686, 2130968763, 2130968916, 2130968917, 2130969279, 2130969280,
                2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
                2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
                2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
                2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
                2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
                2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332, 2130969333,
                2130969334, 2130969335, 2130969336, 2130969337, 2130969340, 2130969351, 2130969433, 2130969438,
                2130969447, 2130969451};
        ATTRS_67 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968998, 2130969006, 2130969439, 2130969660};
        ATTRS_68 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_69 = new int[]{2130969208, 2130969212};
        ATTRS_70 = new int[]{16843436, 16843437};
        ATTRS_71 = new int[]{2130968657, 2130968658, 2130968659, 2130968660};
        ATTRS_72 = new int[]{2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389};
        ATTRS_73 = new int[]{16843296, 16843916, 2130969669, 2130969670, 2130969671, 2130969672};
        // ATTRS_74 has 22 values. Its elements 17 and 18, 2130969716 and 2130969717, have no index
        // constant, while INDEX_19 to INDEX_21 reach the last three elements.
        ATTRS_74 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968945,
                2130969034, 2130969187, 2130969190, 2130969191, 2130969192, 2130969195, 2130969196, 2130969609,
                2130969638, 2130969646, 2130969716, 2130969717, 2130969884};
        ATTRS_75 = new int[]{16842766, 2130968769, 2130969634, 2130969676};
        // ATTRS_76 has ten values. Its constants skip positions 0 and 5, which hold 16843277 and
        // 2130969515.
        ATTRS_76 = new int[]{16843277, 2130968972, 2130968973, 2130968974, 2130968975, 2130969515, 2130969594, 2130969954,
                2130969955, 2130969956};
        // ATTRS_77 has ten values, and INDEX_0 to INDEX_9 name each of them; INDEX_9 reads
        // 2130969255.
        ATTRS_77 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969230, 2130969242, 2130969243, 2130969250,
                2130969251, 2130969255};
        // ATTRS_78 has 13 ascending values. Traced: INDEX_7 reads 2130969609, INDEX_11 reads
        // 2130969716 and INDEX_12 reads 2130969717. Positions 8 to 10 have no constant.
        ATTRS_78 = new int[]{16843237, 2130968747, 2130968772, 2130968774, 2130968775, 2130968776, 2130968777, 2130969609,
                2130969638, 2130969646, 2130969707, 2130969716, 2130969717};
        // ATTRS_79 has 11 values, with no constant for element 5 (2130968742). INDEX_6 reads
        // 2130968762 and INDEX_10 reads 2130969924.
        ATTRS_79 = new int[]{16843015, 2130968731, 2130968733, 2130968735, 2130968736, 2130968742, 2130968762, 2130968779,
                2130969060, 2130969067, 2130969924};
        ATTRS_80 = new int[]{2130969708, 2130969709};
        ATTRS_81 = new int[]{2130968999, 2130969004, 2130969005, 2130969007, 2130969267};
        ATTRS_82 = new int[]{2130968742, 2130969924};
        ATTRS_83 = new int[]{2130969638, 2130969646};
        ATTRS_84 = new int[]{2130969847, 2130969848, 2130969849, 2130969902, 2130969903, 2130969904};
        ATTRS_85 = new int[]{16843958, 16844159, 2130969356};
        ATTRS_86 = new int[]{16842804, 16844159, 2130969356};
        ATTRS_87 = new int[]{2130968813, 2130969260};
        ATTRS_88 = new int[]{2130969376, 2130969378, 2130969508, 2130969725, 2130969869};
        ATTRS_89 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_90 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968631, 2130968921,
                2130969195, 2130969196, 2130969518, 2130969653, 2130969892};
        ATTRS_91 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969582, 2130969718};
        ATTRS_92 = new int[]{2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457};
        ATTRS_93 = new int[]{2130968634, 2130968637, 2130969012, 2130969497, 2130969499, 2130969547, 2130969587, 2130969588,
                2130969589, 2130969911};
        ATTRS_94 = new int[]{2130969521, 2130969524};
        ATTRS_95 = new int[]{2130968640, 2130968958, 2130969270, 2130969458, 2130969498, 2130969662};
        ATTRS_96 = new int[]{2130968976, 2130969271};
        ATTRS_97 = new int[]{2130969775, 2130969776, 2130969777};
        ATTRS_98 = new int[]{16843093, 16843097, 16843173, 2130969380, 2130969638};
        ATTRS_99 = new int[]{2130968664, 2130969034, 2130969228, 2130969229, 2130969234, 2130969235, 2130969239, 2130969240,
                2130969241, 2130969253, 2130969254, 2130969255, 2130969265, 2130969440};
        ATTRS_100 = new int[]{2130969167, 2130969237, 2130969442, 2130969532, 2130969538};
        ATTRS_101 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968705, 2130969004, 2130969005, 2130969023,
                2130969034, 2130969167, 2130969229, 2130969231, 2130969233, 2130969234, 2130969235, 2130969236,
                2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246, 2130969247, 2130969248,
                2130969252, 2130969255, 2130969256, 2130969440, 2130969638, 2130969646, 2130969719, 2130969720,
                2130969721, 2130969722, 2130969893};
        ATTRS_102 = new int[]{2130968810, 2130969773};
        ATTRS_103 = new int[]{2130968646, 2130969009, 2130969010, 2130969011, 2130969355, 2130969429, 2130969437, 2130969503,
                2130969513, 2130969526, 2130969610, 2130969687, 2130969688, 2130969689, 2130969690, 2130969691,
                2130969894, 2130969895, 2130969896};
        ATTRS_104 = new int[]{16843126, 16843465, 2130969529};
        ATTRS_105 = new int[]{2130969704};
        ATTRS_106 = new int[]{16842972, 16843551, 2130969313, 2130969498, 2130969934};
        // ATTRS_107 has a single value, 2130969412, which also appears at index 1 of ATTRS_33.
        ATTRS_107 = new int[]{2130969412};
        ATTRS_108 = new int[]{2130969449, 2130969926};
        ATTRS_109 = new int[]{2130969531, 2130969537};
        ATTRS_110 = new int[]{16842948, 16842987, 16842993, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103,
                2130969272, 2130969608, 2130969682, 2130969693};
        ATTRS_111 = new int[]{2130969217};
        ATTRS_112 = new int[]{2130968694};
        ATTRS_113 = new int[]{16842804, 16843087, 16843088, 2130968977, 2130968980, 2130969034, 2130969154, 2130969175,
                2130969508, 2130969716, 2130969717, 2130969867};
        ATTRS_114 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968635, 2130968636,
                2130968648, 2130968815, 2130968910, 2130968979, 2130969163, 2130969167, 2130969175, 2130969197,
                2130969269, 2130969590, 2130969591, 2130969624, 2130969625, 2130969626, 2130969723, 2130969732,
                2130969923, 2130969935};
        ATTRS_115 = new int[]{2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968946, 2130968947, 2130968948,
                2130968949, 2130968950};
        ATTRS_116 = new int[]{2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130969638,
                2130969646, 2130969716, 2130969717};
        ATTRS_117 = new int[]{16843039, 16843040, 16843840, 2130968664, 2130968689, 2130968939, 2130969638, 2130969646};
        ATTRS_118 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969165, 2130969166, 2130969263, 2130969264,
                2130969450, 2130969845, 2130969846, 2130969850, 2130969851, 2130969852, 2130969856, 2130969857,
                2130969858, 2130969862, 2130969863, 2130969864, 2130969898, 2130969899, 2130969900, 2130969905};
        ATTRS_119 = new int[]{2130969679, 2130969680, 2130969681};
        // ATTRS_120 has ten values, and INDEX_0 to INDEX_9 cover all of them. INDEX_6 reads
        // 2130969034, a value that also appears in several other arrays at different positions.
        ATTRS_120 = new int[]{16843039, 2130968613, 2130968638, 2130968661, 2130968664, 2130968665, 2130969034, 2130969430,
                2130969638, 2130969646};
        ATTRS_121 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969567};
        ATTRS_122 = new int[]{16842960, 2130968918};
        // ATTRS_123 repeats the contents of ATTRS_8 as its own array object.
        ATTRS_123 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_124 = new int[]{16843161};
        ATTRS_125 = new int[]{2130968981};
        ATTRS_126 = new int[]{16843044, 16843045, 16843074, 2130969664, 2130969686, 2130969736, 2130969737, 2130969741,
                2130969853, 2130969854, 2130969855, 2130969897, 2130969907, 2130969908};
        ATTRS_127 = new int[]{2130969924};
        ATTRS_128 = new int[]{16842754, 16842994, 16843087};
        // ATTRS_129 has 27 values. Its constants INDEX_0 to INDEX_26 follow the order written
        // here, so INDEX_26 reads 2130969772.
        ATTRS_129 = new int[]{2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751,
                2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759,
                2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969767, 2130969768,
                2130969770, 2130969771, 2130969772};
        // ATTRS_130 has 16 values, and its named positions stop at 14. Traced: INDEX_8 reads
        // 16843107 and INDEX_14 reads 2130969778. The last element, 2130969833, has no constant.
        ATTRS_130 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969142, 2130969151, 2130969778, 2130969833};
        // ATTRS_131 has one value, reachable through ATTRS_131_INDEX_0.
        ATTRS_131 = new int[]{2130969828};
        // ATTRS_132 has 72 ascending values. Traced: INDEX_0 reads 16842766, INDEX_44 reads
        // 2130969172 and INDEX_71 reads 2130969731. Positions 60 and 61, 2130969638 and
        // 2130969646, have no constant.
        ATTRS_132 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968710, 2130968711,
                2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719,
                2130968720, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130969044,
                2130969045, 2130969046, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969061,
                2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969073,
                2130969169, 2130969170, 2130969171, 2130969172, 2130969178, 2130969179, 2130969180, 2130969181,
                2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969556, 2130969557, 2130969558,
                2130969579, 2130969580, 2130969581, 2130969638, 2130969646, 2130969697, 2130969698, 2130969699,
                2130969700, 2130969701, 2130969702, 2130969703, 2130969729, 2130969730, 2130969731};
        // ATTRS_133 has three values, named by INDEX_0 to INDEX_2.
        ATTRS_133 = new int[]{16842804, 2130969054, 2130969055};
        ATTRS_134 = new int[]{16842927, 16843072, 2130968732, 2130968823, 2130968824, 2130968922, 2130968923, 2130968924,
                2130968925, 2130968926, 2130968927, 2130969375, 2130969377, 2130969431, 2130969440, 2130969506,
                2130969507, 2130969567, 2130969724, 2130969726, 2130969727, 2130969868, 2130969873, 2130969874,
                2130969875, 2130969876, 2130969877, 2130969878, 2130969880, 2130969881};
        ATTRS_135 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664};
        ATTRS_136 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969909};
        ATTRS_137 = new int[]{16842960, 2130968654, 2130968914, 2130968915, 2130969028, 2130969271, 2130969495, 2130969547,
                2130969694, 2130969910, 2130969912};
        ATTRS_138 = new int[]{2130968918, 2130969603, 2130969604, 2130969605, 2130969606};
        ATTRS_139 = new int[]{16842752, 16842970, 2130969533, 2130969536, 2130969843};
        ATTRS_140 = new int[]{16842964, 2130968664, 2130968665};
        ATTRS_141 = new int[]{16842948};
        // This is the last assignment in the block. Once the block finishes, every field declared
        // above holds its value, and any exception thrown in the block would leave the class
        // unusable.
        ATTRS_142 = new int[]{16842960, 16842994, 16842995};
    }
}
