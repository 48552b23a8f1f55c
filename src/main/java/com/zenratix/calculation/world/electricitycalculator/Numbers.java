package com.zenratix.calculation.world.electricitycalculator;

/**
 * The calculators check their fields with this before a number is read from them: a decimal field
 * still takes a lone ".", which Double.parseDouble refuses just as it refuses an empty field.
 */
final class Numbers {
    private Numbers() {
    }

    static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
