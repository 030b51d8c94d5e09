/*
 * Builds paths for language files and icons from a folder, a code and an extension, and reports
 * whether each one exists. Depending on a per-folder flag, it looks either on disk through File or
 * on the classpath through getResourceAsStream. The constructor makes both folders end in a slash,
 * so the checks can simply join folder, code and extension. getLanguageList does not use the
 * paths; it returns a freshly built map from two-letter upper-case codes to display names.
 */
package veltavel.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class EduTranslationHelper {

    /**
     * Always ends with '/', enforced by the constructor, so folder + code + extension forms a path
     * without a separator check at each call.
     */
    String pathToTranslationsFolder;
    /**
     * Appended right after the code with no dot added, so it must carry its own dot, such as
     * ".txt"; the language and icon lookups both use it.
     */
    String fileExtension;
    boolean pathIsFile; //true: flat file on disk, false: resource inside the jar
    
    /**
     * Also normalized to end with '/'; it has its own storage flag, separate from the language
     * folder's, so icons and language files can come from different kinds of storage.
     */
    String pathToIconsFolder;
    boolean iconFolderIsFile; //true: flat file on disk, false: resource inside the jar
    
    /**
     * No path is checked for existence here; a bad folder only shows up later as false from the
     * checks.
     */
    public EduTranslationHelper(String pathToTranslationsFolder,boolean pathIsFile, String fileExtension, String pathToIconsFolder, boolean iconFolderIsFile) 
    {
        
        
        // Example: "/lang" becomes "/lang/" while "/lang/" is kept as is; a null folder throws
        // NullPointerException at this call.
        if (pathToTranslationsFolder.endsWith("/"))
        {
            this.pathToTranslationsFolder = pathToTranslationsFolder;
        }
        else
        {
            this.pathToTranslationsFolder = pathToTranslationsFolder+"/";
        }
        
        
        this.pathIsFile = pathIsFile;
        this.fileExtension = fileExtension;
        
        
                
        // Same normalization as the language folder, so "icons" becomes "icons/".
        if (pathToIconsFolder.endsWith("/"))
        {
            this.pathToIconsFolder = pathToIconsFolder;
        }
        else
        {
            this.pathToIconsFolder = pathToIconsFolder+"/";
        }
        
        
        
        this.iconFolderIsFile = iconFolderIsFile;
        
        
    }
    
    
    /**
     * Returns true when a file or resource named folder + lang + fileExtension exists; nothing is
     * read from it.
     */
    public boolean checkIfLanguageExists(String lang)
    {
        // With folder "/assets/lang/", code "EN" and extension ".txt" the path is
        // "/assets/lang/EN.txt"; the code is used as given, so its case must match the stored name
        // on case-sensitive file systems and inside a jar.
        String pathToFile = this.pathToTranslationsFolder + lang + this.fileExtension;
            
        //if the path is to a flat file
        if (this.pathIsFile)
        {
            // A relative path is resolved against the process working directory, and exists() is
            // also true for a directory of that name.
            File file = new File(pathToFile);
            if(file.exists())
            {
                return true;
            }

        }
        else
        //if the path is relative to the JAR file
        {
            // getResourceAsStream resolves a path without a leading slash relative to this class's
            // package, and one with a leading slash from the classpath root; it returns null when
            // nothing is found.
            InputStream in =  getClass().getResourceAsStream(pathToFile);
            if(in == null)
            {
                return false;
            }
            else
            {
                // Only existence matters, so the stream is closed at once, and a failure to close
                // is ignored rather than turning a found resource into false.
                try { in.close(); } catch (IOException e) { }
                return true;
            }


        }
         // Reached only from the disk branch when nothing exists at the path; the resource branch
         // returns inside its own block.
         return false;  
        
        
    }
    
    public boolean checkIfIconExists(String lang)
    {
        // Same path rule as checkIfLanguageExists but under the icon folder, still with the shared
        // fileExtension, so an icon for "EN" is looked up as icon folder + "EN" + fileExtension.
        String pathToFile = this.pathToIconsFolder + lang + this.fileExtension;
        
        //if the path is to a flat file
        if (this.iconFolderIsFile)
        {
        
            File file = new File(pathToFile);
            if(file.exists())
            {
                return true;
            }
        }
        else
        //if the path is in the JAR
        {
            // Same classpath resolution as the language check; the stream is opened only to test
            // for null.
            InputStream in =  getClass().getResourceAsStream(pathToFile);
            if(in == null)
            {
                return false;
            }
            else
            {
                try { in.close(); } catch (IOException e) { }
                return true;
            }

        }
         // Reached only when the icon flag selects disk and no file or directory exists at the
         // path.
         return false;       
        
        
    }
    
    public HashMap getLanguageList()
    {
        // Raw HashMap, so keys and values come back as Object and callers must cast them to
        // String; a new map is built on every call, so changes a caller makes do not reach later
        // calls.
        HashMap languages = new HashMap();
        // Keys are two upper-case letters and lookups are case-sensitive, so "en" finds nothing
        // where "EN" is stored.
        languages.put("AD", "Andorra");
        languages.put("AE", "United Arab Emirates");
        languages.put("AF", "Afghanistan");
        languages.put("AG", "Antigua and Barbuda");
        languages.put("AI", "Anguilla");
        languages.put("AL", "Albania");
        languages.put("AM", "Armenia");
        languages.put("AN", "Netherlands Antilles");
        languages.put("AO", "Angola");
        languages.put("AQ", "Antarctica");
        languages.put("AR", "Argentina");
        languages.put("AS", "American Samoa");
        languages.put("AT", "Austria");
        languages.put("AU", "Australia");
        languages.put("AW", "Aruba");
        languages.put("AX", "Aland Islands");
        languages.put("AZ", "Azerbaijan");
        languages.put("BA", "Bosnia and Herzegovina");
        languages.put("BB", "Barbados");
        languages.put("BD", "Bangladesh");
        languages.put("BE", "Belgium");
        languages.put("BF", "Burkina Faso");
        languages.put("BG", "Bulgaria");
        languages.put("BH", "Bahrain");
        languages.put("BI", "Burundi");
        languages.put("BJ", "Benin");
        languages.put("BL", "Saint Barth\ufffdlemy");
        languages.put("BM", "Bermuda");
        languages.put("BN", "Brunei");
        languages.put("BO", "Bolivia");
        languages.put("BR", "Brazil");
        languages.put("BS", "Bahamas");
        languages.put("BT", "Bhutan");
        languages.put("BV", "Bouvet Island");
        languages.put("BW", "Botswana");
        languages.put("BY", "Belarus");
        languages.put("BZ", "Belize");
        languages.put("CA", "Canada");
        languages.put("CC", "Cocos (Keeling) Islands");
        languages.put("CD", "Congo (Kinshasa)");
        languages.put("CF", "Central African Republic");
        languages.put("CG", "Congo (Brazzaville)");
        languages.put("CH", "Switzerland");
        languages.put("CI", "Ivory Coast");
        languages.put("CK", "Cook Islands");
        languages.put("CL", "Chile");
        languages.put("CM", "Cameroon");
        languages.put("CN", "China");
        languages.put("CO", "Colombia");
        languages.put("CR", "Costa Rica");
        languages.put("CU", "Cuba");
        languages.put("CW", "Cura\ufffdao");
        languages.put("CV", "Cape Verde");
        languages.put("CX", "Christmas Island");
        languages.put("CY", "Cyprus");
        languages.put("CZ", "Czech Republic");
        languages.put("DE", "Germany");
        languages.put("DJ", "Djibouti");
        languages.put("DK", "Denmark");
        languages.put("DM", "Dominica");
        languages.put("DO", "Dominican Republic");
        languages.put("DZ", "Algeria");
        languages.put("EC", "Ecuador");
        languages.put("EE", "Estonia");
        languages.put("EG", "Egypt");
        languages.put("EH", "Western Sahara");
        languages.put("ER", "Eritrea");
        languages.put("ES", "Spain");
        languages.put("ET", "Ethiopia");
        languages.put("FI", "Finnish");
        languages.put("FJ", "Fiji");
        languages.put("FK", "Falkland Islands");
        languages.put("FM", "Micronesia");
        languages.put("FO", "Faroe Islands");
        languages.put("FR", "France");
        languages.put("GA", "Gabon");
        // Its place among the G entries has no effect, since a HashMap keeps no insertion order
        // and iteration order is unrelated to this listing.
        languages.put("EN", "English");
        languages.put("GD", "Grenada");
        languages.put("GE", "Georgia");
        languages.put("GF", "French Guiana");
        languages.put("GG", "Guernsey");
        languages.put("GH", "Ghana");
        languages.put("GI", "Gibraltar");
        languages.put("GL", "Greenland");
        languages.put("GM", "Gambia");
        languages.put("GN", "Guinea");
        languages.put("GP", "Guadeloupe");
        languages.put("GQ", "Equatorial Guinea");
        languages.put("GR", "Greece");
        languages.put("GS", "South Georgia and the South Sandwich Islands");
        languages.put("GT", "Guatemala");
        languages.put("GU", "Guam");
        languages.put("GW", "Guinea-Bissau");
        languages.put("GY", "Guyana");
        languages.put("HK", "Hong Kong S.A.R., China");
        languages.put("HM", "Heard Island and McDonald Islands");
        languages.put("HN", "Honduras");
        languages.put("HR", "Croatia");
        languages.put("HT", "Haiti");
        languages.put("HU", "Hungary");
        languages.put("ID", "Indonesia");
        languages.put("IE", "Ireland");
        languages.put("IL", "Israel");
        languages.put("IM", "Isle of Man");
        languages.put("IN", "India");
        languages.put("IO", "British Indian Ocean Territory");
        languages.put("IQ", "Iraq");
        languages.put("IR", "Iran");
        languages.put("IS", "Iceland");
        languages.put("IT", "Italy");
        languages.put("JE", "Jersey");
        languages.put("JM", "Jamaica");
        languages.put("JO", "Jordan");
        languages.put("JP", "Japan");
        languages.put("KE", "Kenya");
        languages.put("KG", "Kyrgyzstan");
        languages.put("KH", "Cambodia");
        languages.put("KI", "Kiribati");
        languages.put("KM", "Comoros");
        languages.put("KN", "Saint Kitts and Nevis");
        languages.put("KP", "North Korea");
        languages.put("KR", "South Korea");
        languages.put("KW", "Kuwait");
        languages.put("KY", "Cayman Islands");
        languages.put("KZ", "Kazakhstan");
        languages.put("LA", "Laos");
        languages.put("LB", "Lebanon");
        languages.put("LC", "Saint Lucia");
        languages.put("LI", "Liechtenstein");
        languages.put("LK", "Sri Lanka");
        languages.put("LR", "Liberia");
        languages.put("LS", "Lesotho");
        languages.put("LT", "Lithuania");
        languages.put("LU", "Luxembourg");
        languages.put("LV", "Latvia");
        languages.put("LY", "Libya");
        languages.put("MA", "Morocco");
        languages.put("MC", "Monaco");
        languages.put("MD", "Moldova");
        languages.put("ME", "Montenegro");
        languages.put("MF", "Saint Martin (French part)");
        languages.put("MG", "Madagascar");
        languages.put("MH", "Marshall Islands");
        languages.put("MK", "Macedonia");
        languages.put("ML", "Mali");
        languages.put("MM", "Myanmar");
        languages.put("MN", "Mongolia");
        languages.put("MO", "Macao S.A.R., China");
        languages.put("MP", "Northern Mariana Islands");
        languages.put("MQ", "Martinique");
        languages.put("MR", "Mauritania");
        languages.put("MS", "Montserrat");
        languages.put("MT", "Malta");
        languages.put("MU", "Mauritius");
        languages.put("MV", "Maldives");
        languages.put("MW", "Malawi");
        languages.put("MX", "Mexico");
        languages.put("MY", "Malaysia");
        languages.put("MZ", "Mozambique");
        languages.put("NA", "Namibia");
        languages.put("NC", "New Caledonia");
        languages.put("NE", "Niger");
        languages.put("NF", "Norfolk Island");
        languages.put("NG", "Nigeria");
        languages.put("NI", "Nicaragua");
        languages.put("NL", "Netherlands");
        languages.put("NO", "Norway");
        languages.put("NP", "Nepal");
        languages.put("NR", "Nauru");
        languages.put("NU", "Niue");
        languages.put("NZ", "New Zealand");
        languages.put("OM", "Oman");
        languages.put("PA", "Panama");
        languages.put("PE", "Peru");
        languages.put("PF", "French Polynesia");
        languages.put("PG", "Papua New Guinea");
        languages.put("PH", "Philippines");
        languages.put("PK", "Pakistan");
        languages.put("PL", "Poland");
        languages.put("PM", "Saint Pierre and Miquelon");
        languages.put("PN", "Pitcairn");
        languages.put("PR", "Puerto Rico");
        languages.put("PS", "Palestinian Territory");
        languages.put("PT", "Portugal");
        languages.put("PW", "Palau");
        languages.put("PY", "Paraguay");
        languages.put("QA", "Qatar");
        languages.put("RE", "Reunion");
        languages.put("RO", "Romania");
        languages.put("RS", "Serbia");
        languages.put("RU", "Russia");
        languages.put("RW", "Rwanda");
        languages.put("SA", "Saudi Arabia");
        languages.put("SB", "Solomon Islands");
        languages.put("SC", "Seychelles");
        languages.put("SD", "Sudan");
        languages.put("SE", "Sweden");
        languages.put("SG", "Singapore");
        languages.put("SH", "Saint Helena");
        languages.put("SI", "Slovenia");
        languages.put("SJ", "Svalbard and Jan Mayen");
        languages.put("SK", "Slovakia");
        languages.put("SL", "Sierra Leone");
        languages.put("SM", "San Marino");
        languages.put("SN", "Senegal");
        languages.put("SO", "Somalia");
        languages.put("SR", "Suriname");
        languages.put("ST", "Sao Tome and Principe");
        languages.put("SV", "El Salvador");
        languages.put("SY", "Syria");
        languages.put("SZ", "Swaziland");
        languages.put("TC", "Turks and Caicos Islands");
        languages.put("TD", "Chad");
        languages.put("TF", "French Southern Territories");
        languages.put("TG", "Togo");
        languages.put("TH", "Thailand");
        languages.put("TJ", "Tajikistan");
        languages.put("TK", "Tokelau");
        languages.put("TL", "Timor-Leste");
        languages.put("TM", "Turkmenistan");
        languages.put("TN", "Tunisia");
        languages.put("TO", "Tonga");
        languages.put("TR", "Turkey");
        languages.put("TT", "Trinidad and Tobago");
        languages.put("TV", "Tuvalu");
        languages.put("TW", "Taiwan");
        languages.put("TZ", "Tanzania");
        languages.put("UA", "Ukraine");
        languages.put("UG", "Uganda");
        languages.put("UM", "United States Minor Outlying Islands");
        languages.put("US", "United States");
        languages.put("UY", "Uruguay");
        languages.put("UZ", "Uzbekistan");
        languages.put("VA", "Vatican");
        languages.put("VC", "Saint Vincent and the Grenadines");
        languages.put("VE", "Venezuela");
        languages.put("VG", "British Virgin Islands");
        languages.put("VI", "U.S. Virgin Islands");
        languages.put("VN", "Vietnam");
        languages.put("VU", "Vanuatu");
        languages.put("WF", "Wallis and Futuna");
        languages.put("WS", "Samoa");
        languages.put("YE", "Yemen");
        languages.put("YT", "Mayotte");
        languages.put("ZA", "South Africa");
        languages.put("ZM", "Zambia");
        // No key repeats among these puts, so no entry replaces another and each listed code maps
        // to exactly one name.
        languages.put("ZW", "Zimbabwe");

        // Not cached: every call repeats all the puts above.
        return languages;
    }
}
