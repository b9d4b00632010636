/*
 * Holds a fixed set of int identifiers for named colors as static final fields, with no methods or
 * mutable state. Most fields are compile-time constants, so javac copies their values into any
 * class that reads them, and those classes must be recompiled after a value changes. The two blank
 * finals, playback_indicator and waveform_selected, get their values in the static initializer
 * instead, so readers fetch them at run time once the class is initialized.
 */
package com.github.solbedex.waveform;

/**
 * The class is final, so it cannot be subclassed; no constructor is written, so Java supplies a
 * public no-argument one.
 */
public final class WaveformColorResources {

    /**
     * Values rise in declaration order with gaps between them, for example 2131099649 jumps to
     * 2131099655. No two fields here share a value, so each value maps back to a single field
     * name.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_input_method_navigation_guard = 2131099655;
    public static final int abc_primary_text_disable_only_material_dark = 2131099656;
    public static final int abc_primary_text_disable_only_material_light = 2131099657;
    public static final int abc_primary_text_material_dark = 2131099658;
    public static final int abc_primary_text_material_light = 2131099659;
    public static final int abc_search_url_text = 2131099660;
    public static final int abc_search_url_text_normal = 2131099661;
    public static final int abc_search_url_text_pressed = 2131099662;
    public static final int abc_search_url_text_selected = 2131099663;
    public static final int abc_secondary_text_material_dark = 2131099664;
    public static final int abc_secondary_text_material_light = 2131099665;
    public static final int accent_material_dark = 2131099672;
    public static final int accent_material_light = 2131099673;
    public static final int background_floating_material_dark = 2131099676;
    public static final int background_floating_material_light = 2131099677;
    public static final int background_material_dark = 2131099678;
    public static final int background_material_light = 2131099679;
    public static final int bright_foreground_disabled_material_dark = 2131099680;
    public static final int bright_foreground_disabled_material_light = 2131099681;
    public static final int bright_foreground_inverse_material_dark = 2131099682;
    public static final int bright_foreground_inverse_material_light = 2131099683;
    public static final int bright_foreground_material_dark = 2131099684;
    public static final int bright_foreground_material_light = 2131099685;
    public static final int button_material_dark = 2131099690;
    public static final int button_material_light = 2131099691;
    public static final int dim_foreground_disabled_material_dark = 2131099724;
    public static final int dim_foreground_disabled_material_light = 2131099725;
    public static final int dim_foreground_material_dark = 2131099726;
    public static final int dim_foreground_material_light = 2131099727;
    public static final int grid_line = 2131099732;
    public static final int highlighted_text_material_dark = 2131099733;
    public static final int highlighted_text_material_light = 2131099734;
    public static final int material_blue_grey_800 = 2131099735;
    public static final int material_blue_grey_900 = 2131099736;
    public static final int material_blue_grey_950 = 2131099737;
    public static final int material_deep_teal_200 = 2131099738;
    public static final int material_deep_teal_500 = 2131099739;
    /**
     * A blank final is not a constant expression, so this field cannot appear in a switch case
     * label or an annotation argument, unlike its inline-valued neighbours.
     */
    public static final int playback_indicator;
    public static final int primary_dark_material_dark = 2131099781;
    public static final int primary_dark_material_light = 2131099782;
    public static final int primary_material_dark = 2131099783;
    public static final int primary_material_light = 2131099784;
    public static final int primary_text_default_material_dark = 2131099785;
    public static final int primary_text_default_material_light = 2131099786;
    public static final int primary_text_disabled_material_dark = 2131099787;
    public static final int primary_text_disabled_material_light = 2131099788;
    public static final int ripple_material_dark = 2131099792;
    public static final int ripple_material_light = 2131099793;
    public static final int secondary_text_default_material_dark = 2131099794;
    public static final int secondary_text_default_material_light = 2131099795;
    public static final int secondary_text_disabled_material_dark = 2131099796;
    public static final int secondary_text_disabled_material_light = 2131099797;
    public static final int selection_border = 2131099798;
    public static final int switch_thumb_disabled_material_dark = 2131099800;
    public static final int switch_thumb_disabled_material_light = 2131099801;
    public static final int switch_thumb_material_dark = 2131099802;
    public static final int switch_thumb_material_light = 2131099803;
    public static final int switch_thumb_normal_material_dark = 2131099804;
    public static final int switch_thumb_normal_material_light = 2131099805;
    public static final int timecode = 2131099808;
    public static final int timecode_shadow = 2131099809;
    /**
     * These five type_bkgnd fields use one unbroken run of values, 2131099813 through 2131099817.
     */
    public static final int type_bkgnd_alarm = 2131099813;
    public static final int type_bkgnd_music = 2131099814;
    public static final int type_bkgnd_notification = 2131099815;
    public static final int type_bkgnd_ringtone = 2131099816;
    public static final int type_bkgnd_unsupported = 2131099817;
    /**
     * This is also a blank final and has the same limits as playback_indicator: it is read at run
     * time and is not usable as a case label.
     */
    public static final int waveform_selected;
    public static final int waveform_unselected = 2131099820;
    public static final int waveform_unselected_bkgnd_overlay = 2131099821;

    static {
        // 2131099778 keeps the ascending order: it falls between material_deep_teal_500
        // (2131099739) and primary_dark_material_dark (2131099781). The compiler requires exactly
        // one assignment to this blank final before the class is initialized.
        playback_indicator = 2131099778;
        // 2131099819 sits between type_bkgnd_unsupported (2131099817) and waveform_unselected
        // (2131099820), so the sequence stays ascending here too. Removing this line would fail
        // compilation because the blank final would never be assigned.
        waveform_selected = 2131099819;
    }

}
