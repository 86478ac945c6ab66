/*
 * Holds fixed groups of integer attribute IDs as public static final arrays, with no methods and
 * no state beyond these constants. Every array lists its values in ascending numeric order, so a
 * new ID belongs at its sorted position to keep that pattern.
 */
package com.quabetra;

public final class  ResourceAttrIds {
    /**
     * Every value here also appears in cardAttrs, which adds four more IDs in between while
     * staying sorted.
     */
    public static final int[] sectionAttrs = {16843247, 16843248, 16843249, 2130903419, 2130904214, 2130904215};
    public static final int[] itemAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130903412,
            2130903413, 2130903414, 2130903418, 2130903932, 2130904022};

    public static final int[] colorAttrs = {16842930, 16843256, 2130903477, 2130903478};
    /**
     * Holds the same four values as colorAttrs but is a separate array object, so writing to an
     * element of one, which final does not prevent, leaves the other unchanged.
     */
    public static final int[] colorAttrsAlt = {16842930, 16843256, 2130903477, 2130903478};

    public static final int[] viewAttrs = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240,
            16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130903085,
            2130903087, 2130903401, 2130903404, 2130903467, 2130903569, 2130903650, 2130903655, 2130903689, 2130903721,
            2130903731, 2130903956, 2130903987, 2130904132, 2130904146, 2130904165, 2130904213, 2130904332,
            2130904392};

    public static final int[] dialogAttrs = {16843239, 2130903683, 2130903957};

    public static final int[] tabAttrs = {16843039, 16843040, 2130903883, 2130903888};
    public static final int[] sliderAttrs = {16842994, 16843062, 2130903078, 2130903892, 2130904129, 2130904156};

    public static final int[] cardAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130903419, 2130904214,
            2130904215, 2130904223, 2130904224};

    public static final int[] cardAttrsAlt = {16843247, 16843248, 16843249, 16843627, 16843628, 2130903419, 2130904214,
            2130904215, 2130904223, 2130904224};
}
