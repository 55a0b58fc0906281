/*
 * Stand-in for the Mapbox Android SDK 6.x (com.mapbox.mapboxsdk, its renderer is native and can't run
 * here): only the members the map code calls. Expressions are kept as operator and arguments, and the
 * stand-in evaluates them on features itself (filters and source queries).
 */
package com.mapbox.mapboxsdk.style.expressions;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mapbox.geojson.Feature;

/**
 * A style expression: an operator and its arguments, or a literal value.
 */
public class Expression {
    private final String operator;
    private final Object[] arguments;

    private Expression(String operator, Object... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression all(Expression... input) {
        return new Expression("all", (Object[]) input);
    }

    public static Expression any(Expression... input) {
        return new Expression("any", (Object[]) input);
    }

    public static Expression eq(Expression compareOne, Number compareTwo) {
        return new Expression("==", compareOne, literal(compareTwo));
    }

    public static Expression eq(Expression compareOne, String compareTwo) {
        return new Expression("==", compareOne, literal(compareTwo));
    }

    public static Expression get(String input) {
        return new Expression("get", input);
    }

    public static Expression literal(Object value) {
        return new Expression(null, value);
    }

    /**
     * Picks the output of the stop whose label equals the input, else the default.
     */
    public static Expression match(Expression input, Expression defaultOutput, Stop... stops) {
        Object[] arguments = new Object[stops.length * 2 + 2];
        arguments[0] = input;
        for (int i = 0; i < stops.length; i++) {
            arguments[1 + i * 2] = literal(stops[i].value);
            arguments[2 + i * 2] = literal(stops[i].output);
        }
        arguments[arguments.length - 1] = defaultOutput;
        return new Expression("match", arguments);
    }

    public static Stop stop(Object stop, Object value) {
        return new Stop(stop, value);
    }

    /**
     * A label and its output, for match.
     */
    public static class Stop {
        final Object value;
        final Object output;

        Stop(Object value, Object output) {
            this.value = value;
            this.output = output;
        }
    }

    /**
     * Stand-in's own evaluation: the value of this expression for a feature (Number, String,
     * Boolean or null).
     */
    public Object evaluate(Feature feature) {
        if (operator == null) {
            return arguments[0];
        }
        switch (operator) {
            case "get":
                JsonElement element = feature.getProperty((String) arguments[0]);
                // Array and object properties give null here, whereas the style spec's get returns
                // them as values.
                if (element == null || !element.isJsonPrimitive()) {
                    return null;
                }
                JsonPrimitive primitive = element.getAsJsonPrimitive();
                if (primitive.isNumber()) {
                    return primitive.getAsNumber();
                }
                if (primitive.isBoolean()) {
                    return primitive.getAsBoolean();
                }
                return primitive.getAsString();
            case "==":
                return same(((Expression) arguments[0]).evaluate(feature), ((Expression) arguments[1]).evaluate(feature));
            case "all":
                for (Object argument : arguments) {
                    if (!Boolean.TRUE.equals(((Expression) argument).evaluate(feature))) {
                        return false;
                    }
                }
                return true;
            case "any":
                for (Object argument : arguments) {
                    if (Boolean.TRUE.equals(((Expression) argument).evaluate(feature))) {
                        return true;
                    }
                }
                return false;
            case "match":
                Object input = ((Expression) arguments[0]).evaluate(feature);
                for (int i = 1; i < arguments.length - 1; i += 2) {
                    if (same(input, ((Expression) arguments[i]).evaluate(feature))) {
                        return ((Expression) arguments[i + 1]).evaluate(feature);
                    }
                }
                return ((Expression) arguments[arguments.length - 1]).evaluate(feature);
            default:
                throw new IllegalStateException("unknown operator " + operator);
        }
    }

    private static boolean same(Object one, Object two) {
        if (one instanceof Number && two instanceof Number) {
            return ((Number) one).doubleValue() == ((Number) two).doubleValue();
        }
        return one != null && one.equals(two);
    }

    /**
     * The JSON form, e.g. ["==", ["get", "floor"], 1].
     */
    @Override
    public String toString() {
        if (operator == null) {
            Object value = arguments[0];
            return value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
        }
        StringBuilder builder = new StringBuilder("[\"").append(operator).append('"');
        for (Object argument : arguments) {
            builder.append(", ");
            builder.append(argument instanceof String ? "\"" + argument + "\"" : String.valueOf(argument));
        }
        return builder.append(']').toString();
    }
}
