/*
 * Tracks which game codes the player has entered, checked against five fixed ordered lists, and
 * stores them in private SharedPreferences. One instance is created lazily through getInstance;
 * the constructor fills the lists and then loads the saved codes. enterCode lowercases the input,
 * finds the list that holds it and accepts it only when every earlier code of that list has
 * already been entered, saving after each acceptance. countCodes, whatToShow and makeReport read
 * the entered codes to report progress.
 */
package ru.alrorix.hungergames.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;

public class Model {
	private static final String PREFS_FILE = "prefs";
	private static final String CODES = "codes";

	/**
	 * Loaded from and saved as a string set, so the entry order is not kept across restarts.
	 */
	private ArrayList<String> enteredCodes = null;

	private Context context = null;
	private SharedPreferences prefs = null;
	
	// Коды первого корпуса (для 7 дистрикта)
	private ArrayList<String> corpusOneCodes = new ArrayList<String>();
	// Коды второго корпуса (для 3 дистрикта)
	private ArrayList<String> corpusTwoCodes = new ArrayList<String>();
	// Коды клуба (для 12 дистрикта)
	private ArrayList<String> klubCodes = new ArrayList<String>();
	// Коды больницы (для 8 дистрикта)
	private ArrayList<String> hospitalCodes = new ArrayList<String>();
	// Коды берёзки (для 10 дистрикта)
	private ArrayList<String> berezkiCodes = new ArrayList<String>();

	private static Model model = null;

	private Model(Context context) {
		this.context = context;
		// Получем доступ к общим настройкам (файл настроек)
		prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
		initCodes();
		loadSavedCodes();
	}

	public String enterCode(String aCode) {
		String code = aCode.toLowerCase();
		
		// The lists are checked in this fixed order and the first one holding the code is used; a
		// code found in none of them gets a rejection message that echoes the lowercased input.
		return corpusOneCodes.contains(code) ? enterCode(code, corpusOneCodes)
				: corpusTwoCodes.contains(code) ? enterCode(code, corpusTwoCodes)
				: klubCodes.contains(code) ? enterCode(code, klubCodes)
				: hospitalCodes.contains(code) ? enterCode(code, hospitalCodes)
				: berezkiCodes.contains(code) ? enterCode(code, berezkiCodes)
				: "Код \"" + code + "\" не принят";
	}

	public int countCodes() {
		return enteredCodes.size();
	}

	/**
	 * Order is enforced by index: for the third code of a list (index 2), indices 0 and 1 must
	 * both be present; if index 1 is missing the message names 1, because the number shown is the
	 * zero-based index.
	 */
	private String enterCode(String code, ArrayList<String> src) {
		// A repeated code returns the already-entered message and writes nothing.
		if (!enteredCodes.contains(code)) {
			int i = src.indexOf(code);
			for (int j = 0; j < i; j++) {
				if (!enteredCodes.contains(src.get(j)))
					return "Код не принят, сначала введите код №" + (j);
			}
			if (!enteredCodes.contains(code)) {
				enteredCodes.add(code);
				saveCodes();
				return "Код \"" + code + "\" принят!";
			} else {
				return "Код \"" + code + "\" уже был введен";
			}
		} else {
			return "Код \"" + code + "\" уже был введен";
		}
	}

	/**
	 * Marker ids 0 to 4 each select one list, and any other id returns 0; the result is how many
	 * codes of that list have been entered.
	 */
	public int whatToShow(int markerId) {
		int countIncludes = 0;

		switch (markerId) {
		case 0: {
			countIncludes = countIncludes(corpusOneCodes);
			break;
		}
		case 1: {
			countIncludes = countIncludes(corpusTwoCodes);
			break;
		}
		case 2: {
			countIncludes = countIncludes(hospitalCodes);
			break;
		}
		case 3: {
			countIncludes = countIncludes(berezkiCodes);
			break;
		}
		case 4: {
			countIncludes = countIncludes(klubCodes);
			break;
		}
		}
		return countIncludes;
	}

	private int countIncludes(ArrayList<String> src) {
		int res = 0;
		for (String s : enteredCodes) {
			if (src.contains(s))
				res++;
		}
		return res;
	}

	private void loadSavedCodes() {
		SharedPreferences.Editor editor = prefs.edit();

		// A missing key yields an empty list, so a first launch starts with no entered codes.
		enteredCodes = new ArrayList<String>(prefs.getStringSet(CODES, new HashSet<String>()));

		editor.commit();
	}

	private void saveCodes() {
		SharedPreferences.Editor editor = prefs.edit();

		// commit() writes synchronously, so the save has finished before the acceptance message is
		// returned.
		editor.putStringSet(CODES, new HashSet<String>(enteredCodes));

		editor.commit();
	}
	
	/**
	 * For each district, only the leading run of entered codes is listed: the loop stops at the
	 * first code not yet entered. With codes 0, 1 and 3 of a list entered, only 0 and 1 appear.
	 */
	public String makeReport() {
		StringBuilder sb = new StringBuilder();
		sb.append("Дистрикт 3:\n");
		for(String s : corpusTwoCodes) {
			if(!enteredCodes.contains(s))
				break;
			sb.append(s + "\n");
		}
		sb.append("==========\n\n");
		sb.append("Дистрикт 7:\n");
		for(String s : corpusOneCodes) {
			if(!enteredCodes.contains(s))
				break;
			sb.append(s + "\n");
		}
		sb.append("==========\n\n");
		sb.append("Дистрикт 8:\n");
		for(String s : hospitalCodes) {
			if(!enteredCodes.contains(s))
				break;
			sb.append(s + "\n");
		}
		sb.append("==========\n\n");
		sb.append("Дистрикт 10:\n");
		for(String s : berezkiCodes) {
			if(!enteredCodes.contains(s))
				break;
			sb.append(s + "\n");
		}
		sb.append("==========\n\n");
		sb.append("Дистрикт 12:\n");
		for(String s : klubCodes) {
			if(!enteredCodes.contains(s))
				break;
			sb.append(s + "\n");
		}
		sb.append("==========");
		return sb.toString();
	}

	/**
	 * The order of additions defines the order in which each list's codes must be entered.
	 */
	private void initCodes() {
		klubCodes.add("косяк");
		klubCodes.add("афера");
		klubCodes.add("раджа");
		klubCodes.add("длань");
		klubCodes.add("канон");
		klubCodes.add("утеха");
		klubCodes.add("обгон");

		hospitalCodes.add("десна");
		hospitalCodes.add("штрек");
		hospitalCodes.add("фасон");
		hospitalCodes.add("актау");
		hospitalCodes.add("былье");
		hospitalCodes.add("полоз");
		hospitalCodes.add("веник");

		berezkiCodes.add("ветвь");
		berezkiCodes.add("короб");
		berezkiCodes.add("купля");
		berezkiCodes.add("мидия");
		berezkiCodes.add("сапог");
		berezkiCodes.add("конго");
		berezkiCodes.add("надув");

		corpusOneCodes.add("ущерб");
		corpusOneCodes.add("варка");
		corpusOneCodes.add("хайфа");
		corpusOneCodes.add("почта");
		corpusOneCodes.add("манеж");
		corpusOneCodes.add("опора");
		corpusOneCodes.add("пивко");

		corpusTwoCodes.add("узник");
		corpusTwoCodes.add("бобик");
		corpusTwoCodes.add("гарем");
		corpusTwoCodes.add("петин");
		corpusTwoCodes.add("танин");
		corpusTwoCodes.add("атлас");
		corpusTwoCodes.add("крыша");
		corpusTwoCodes.add("сазан");
	}

	public static Model getInstance(Context context) {
		// Later calls return the existing instance and ignore their argument; the application
		// context is stored so the Model does not hold a reference to the calling activity.
		return (model == null) ? (model = new Model(context.getApplicationContext())) : model;
	}
}
