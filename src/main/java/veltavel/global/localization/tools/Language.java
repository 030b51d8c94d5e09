package veltavel.global.localization.tools;

import javax.swing.ImageIcon;

/**
 * Holds one selectable language. The flag icon is loaded on the first request and then cached.
 */
public class Language {

    private String langName;
    private String langShort;
    private String countryShort;
    private String countryName;
    private ImageIcon languageIcon;
    private String pathToFlagImages;

    /**
     * Constructor
     * @param langName the lang name
     * @param langShort the short language code
     * @param countryShort the short country code
     * @param countryName the full country name
     * @param pathToFlagImages the path to the flag images
     */
    public Language(String langName, String langShort, String countryShort, String countryName, String pathToFlagImages){
        this.langName = langName;
        this.langShort = langShort;
        this.countryShort = countryShort;
        this.countryName = countryName;
        this.pathToFlagImages = pathToFlagImages;
    }

    /**
     * Get the flag icon for the language
     * @return returns a icon for the language
     */
    public ImageIcon getFlagImage(){
        if (languageIcon == null){
            // The path is pathToFlagImages plus the lower-cased short code plus ".png", so
            // "/flags/" and "DE" give "/flags/de.png". A path without a leading slash resolves
            // relative to this class's package. The image must exist there.
            languageIcon = new ImageIcon(getClass().getResource(pathToFlagImages + langShort.toLowerCase() + ".png"));
        }

        return languageIcon;
    }

    /**
     * Get the long name of this language
     * @return the long name
     */
    public String getLangName() {
        return langName;
    }

    /**
     * Get the short lang code
     * @return the short lang code
     */
    public String getLangShort() {
        return langShort;
    }

    /**
     * Get the country short
     * @return the country short
     */
    public String getCountryShort() {
        return countryShort;
    }

    /**
     * Get the country name
     * @return the country name
     */
    public String getCountryName() {
        return countryName;
    }
}
