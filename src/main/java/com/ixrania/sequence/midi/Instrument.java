/*
 * Lists the 128 General MIDI melodic programs with a 1-based program number and a display label,
 * and maps numbers back to constants. Numbers run 1 to 128 without gaps, so each equals the
 * ordinal plus one. A MIDI program change subtracts one to reach 0 to 127.
 */
package com.ixrania.sequence.midi;

/**
 * All the MIDI instruments
 */
public enum Instrument {
	/**
	 * Pianos, programs 1 to 8; the families that follow also come in blocks of eight, as in the
	 * General MIDI list.
	 */
	Acoustic_Grand_Piano(1, "Acoustic Grand Piano"),
	Bright_Acoustic_Piano(2, "Bright Acoustic Piano"),
	Electric_Grand_Piano(3, "Electric Grand Piano"),
	Honky_tonk_Piano(4, "Honky-tonk Piano"),
	Electric_Piano_1(5, "Electric Piano 1"),
	Electric_Piano_2(6, "Electric Piano 2"),
	Harpsichord(7, "Harpsichord"),
	Clavi(8, "Clavi"),
	/**
	 * Chromatic percussion, 9 to 16.
	 */
	Celesta(9, "Celesta"),
	Glockenspiel(10, "Glockenspiel"),
	Music_Box(11, "Music Box"),
	Vibraphone(12, "Vibraphone"),
	Marimba(13, "Marimba"),
	Xylophone(14, "Xylophone"),
	Tubular_Bells(15, "Tubular Bells"),
	Dulcimer(16, "Dulcimer"),
	/**
	 * Organs, 17 to 24.
	 */
	Drawbar_Organ(17, "Drawbar Organ"),
	Percussive_Organ(18, "Percussive Organ"),
	Rock_Organ(19, "Rock Organ"),
	Church_Organ(20, "Church Organ"),
	Reed_Organ(21, "Reed Organ"),
	Accordion(22, "Accordion"),
	Harmonica(23, "Harmonica"),
	Tango_Accordion(24, "Tango Accordion"),
	/**
	 * Guitars, 25 to 32.
	 */
	Acoustic_Guitar_nylon(25, "Acoustic Guitar (nylon)"),
	Acoustic_Guitar_steel(26, "Acoustic Guitar (steel)"),
	Electric_Guitar_jazz(27, "Electric Guitar (jazz)"),
	Electric_Guitar_clean(28, "Electric Guitar (clean)"),
	Electric_Guitar_muted(29, "Electric Guitar (muted)"),
	Overdriven_Guitar(30, "Overdriven Guitar"),
	Distortion_Guitar(31, "Distortion Guitar"),
	Guitar_harmonics(32, "Guitar harmonics"),
	/**
	 * Basses, 33 to 40.
	 */
	Acoustic_Bass(33, "Acoustic Bass"),
	Electric_Bass_finger(34, "Electric Bass (finger)"),
	Electric_Bass_pick(35, "Electric Bass (pick)"),
	Fretless_Bass(36, "Fretless Bass"),
	Slap_Bass_1(37, "Slap Bass 1"),
	Slap_Bass_2(38, "Slap Bass 2"),
	Synth_Bass_1(39, "Synth Bass 1"),
	Synth_Bass_2(40, "Synth Bass 2"),
	/**
	 * Strings, 41 to 48.
	 */
	Violin(41, "Violin"),
	Viola(42, "Viola"),
	Cello(43, "Cello"),
	Contrabass(44, "Contrabass"),
	Tremolo_Strings(45, "Tremolo Strings"),
	Pizzicato_Strings(46, "Pizzicato Strings"),
	Orchestral_Harp(47, "Orchestral Harp"),
	Timpani(48, "Timpani"),
	/**
	 * Ensembles, 49 to 56.
	 */
	String_Ensemble_1(49, "String Ensemble 1"),
	String_Ensemble_2(50, "String Ensemble 2"),
	SynthStrings_1(51, "SynthStrings 1"),
	SynthStrings_2(52, "SynthStrings 2"),
	Choir_Aahs(53, "Choir Aahs"),
	Voice_Oohs(54, "Voice Oohs"),
	Synth_Voice(55, "Synth Voice"),
	Orchestra_Hit(56, "Orchestra Hit"),
	/**
	 * Brass, 57 to 64.
	 */
	Trumpet(57, "Trumpet"),
	Trombone(58, "Trombone"),
	Tuba(59, "Tuba"),
	Muted_Trumpet(60, "Muted Trumpet"),
	French_Horn(61, "French Horn"),
	Brass_Section(62, "Brass Section"),
	SynthBrass_1(63, "SynthBrass 1"),
	SynthBrass_2(64, "SynthBrass 2"),
	/**
	 * Reeds, 65 to 72.
	 */
	Soprano_Sax(65, "Soprano Sax"),
	Alto_Sax(66, "Alto Sax"),
	Tenor_Sax(67, "Tenor Sax"),
	Baritone_Sax(68, "Baritone Sax"),
	Oboe(69, "Oboe"),
	English_Horn(70, "English Horn"),
	Bassoon(71, "Bassoon"),
	Clarinet(72, "Clarinet"),
	/**
	 * Pipes, 73 to 80.
	 */
	Piccolo(73, "Piccolo"),
	Flute(74, "Flute"),
	Recorder(75, "Recorder"),
	Pan_Flute(76, "Pan Flute"),
	Blown_Bottle(77, "Blown Bottle"),
	Shakuhachi(78, "Shakuhachi"),
	Whistle(79, "Whistle"),
	Ocarina(80, "Ocarina"),
	/**
	 * Synth leads, 81 to 88.
	 */
	Lead_1_square(81, "Lead 1 (square)"),
	Lead_2_sawtooth(82, "Lead 2 (sawtooth)"),
	Lead_3_calliope(83, "Lead 3 (calliope)"),
	Lead_4_chiff(84, "Lead 4 (chiff)"),
	Lead_5_charang(85, "Lead 5 (charang)"),
	Lead_6_voice(86, "Lead 6 (voice)"),
	Lead_7_fifths(87, "Lead 7 (fifths)"),
	Lead_8_bass_plus_lead(88, "Lead 8 (bass + lead)"),
	/**
	 * Synth pads, 89 to 96.
	 */
	Pad_1_new_age(89, "Pad 1 (new age)"),
	Pad_2_warm(90, "Pad 2 (warm)"),
	Pad_3_polysynth(91, "Pad 3 (polysynth)"),
	Pad_4_choir(92, "Pad 4 (choir)"),
	Pad_5_bowed(93, "Pad 5 (bowed)"),
	Pad_6_metallic(94, "Pad 6 (metallic)"),
	Pad_7_halo(95, "Pad 7 (halo)"),
	Pad_8_sweep(96, "Pad 8 (sweep)"),
	/**
	 * Synth effects, 97 to 104.
	 */
	FX_1_rain(97, "FX 1 (rain)"),
	FX_2_soundtrack(98, "FX 2 (soundtrack)"),
	FX_3_crystal(99, "FX 3 (crystal)"),
	FX_4_atmosphere(100, "FX 4 (atmosphere)"),
	FX_5_brightness(101, "FX 5 (brightness)"),
	FX_6_goblins(102, "FX 6 (goblins)"),
	FX_7_echoes(103, "FX 7 (echoes)"),
	FX_8_sci_fi(104, "FX 8 (sci-fi)"),
	/**
	 * Ethnic instruments, 105 to 112.
	 */
	Sitar(105, "Sitar"),
	Banjo(106, "Banjo"),
	Shamisen(107, "Shamisen"),
	Koto(108, "Koto"),
	Kalimba(109, "Kalimba"),
	Bag_pipe(110, "Bag pipe"),
	Fiddle(111, "Fiddle"),
	Shanai(112, "Shanai"),
	/**
	 * Percussive programs, 113 to 120; these are pitched sounds, not the drum kit played on the
	 * percussion channel.
	 */
	Tinkle_Bell(113, "Tinkle Bell"),
	Agogo(114, "Agogo"),
	Steel_Drums(115, "Steel Drums"),
	Woodblock(116, "Woodblock"),
	Taiko_Drum(117, "Taiko Drum"),
	Melodic_Tom(118, "Melodic Tom"),
	Synth_Drum(119, "Synth Drum"),
	Reverse_Cymbal(120, "Reverse Cymbal"),
	/**
	 * Sound effects, 121 to 128.
	 */
	Guitar_Fret_Noise(121, "Guitar Fret Noise"),
	Breath_Noise(122, "Breath Noise"),
	Seashore(123, "Seashore"),
	Bird_Tweet(124, "Bird Tweet"),
	Telephone_Ring(125, "Telephone Ring"),
	Helicopter(126, "Helicopter"),
	Applause(127, "Applause"),
	Gunshot(128, "Gunshot");

	/**
	 * 1-based program number, unique across all constants.
	 */
	public final int number;
	/**
	 * Display label with spaces, hyphens and brackets, distinct from name(). For example,
	 * Honky_tonk_Piano has the label "Honky-tonk Piano", while name() returns "Honky_tonk_Piano".
	 */
	public final String name;

	Instrument(int number, String name) {
		this.number = number;
		this.name = name;
	}


	/**
	 * Scans every constant and matches on number, not position, so declaration order does not
	 * affect lookups. For example, 25 gives Acoustic_Guitar_nylon. Any number outside 1 to 128,
	 * such as 0 or 129, returns null, and callers must check for it.
	 */
	public static Instrument findByNumber(int number) {
		for (Instrument i : Instrument.values()) {
			if (i.number == number) {
				return i;
			}
		}
		return null;
	}
}
