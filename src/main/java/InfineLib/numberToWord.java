/*
 * Converts an int to English words by recursion, splitting off crores (ten million), lakhs
 * (hundred thousand), thousands and hundreds; convert handles zero and the sign, and trims the
 * trailing space that words leaves when a lower part is zero.
 */
package InfineLib;

/**
 * Writes a whole number in English words, grouped in crores, lakhs and thousands as rupee
 * amounts are read.
 */
public class numberToWord {

    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten",
        "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    public String convert(int number) {
        if (number == 0) {
            return "Zero";
        }
        if (number < 0) {
            return "Minus " + convert(-number);
        }
        return words(number).trim();
    }

    /**
     * Example: 1234567 is under ten million, so it becomes words(12) "Twelve" + " Lakh " +
     * words(34567), which gives "Thirty Four Thousand Five Hundred Sixty Seven".
     */
    private String words(int n) {
        if (n < 20) {
            return UNITS[n];
        }
        if (n < 100) {
            return TENS[n / 10] + " " + UNITS[n % 10];
        }
        if (n < 1000) {
            return UNITS[n / 100] + " Hundred " + words(n % 100);
        }
        if (n < 100000) {
            return words(n / 1000).trim() + " Thousand " + words(n % 1000);
        }
        if (n < 10000000) {
            return words(n / 100000).trim() + " Lakh " + words(n % 100000);
        }
        return words(n / 10000000).trim() + " Crore " + words(n % 10000000);
    }
}
