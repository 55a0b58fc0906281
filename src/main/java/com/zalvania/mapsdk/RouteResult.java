/*
 * Answers navigation questions about a route that spans floors, all against one position: which
 * part is nearest, the nearest point on it, whether the position has strayed, and how far is left
 * to walk. getNearestRoutePart is the common first step: it keeps only parts whose floor index
 * equals the point's floor and ranks them by planar JTS distance, and the other three queries
 * build on the part it returns. Positions along a part come from LengthIndexedLine indices, which
 * are lengths along the line in the coordinates' units, so they can be subtracted from the end
 * index and added to other parts' lengths.
 */
package com.zalvania.mapsdk;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.linearref.LengthIndexedLine;
import com.zalvania.mapdata.BRTLocalPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A route as its parts in walking order, one per stretch on a floor, with the measures taken
 * against a position (all in EPSG:3857 metres). Only the parts on the position's floor count.
 */
public class RouteResult {
    private final List<RoutePart> routeParts;

    public RouteResult(List<RoutePart> routeParts) {
        // The list is copied, so later changes to the caller's list don't change the walking order
        // that distanceToRouteEnd sums over.
        this.routeParts = new ArrayList<>(routeParts);
    }

    public List<RoutePart> getAllRouteParts() {
        return routeParts;
    }

    /**
     * The part on the point's floor that comes nearest to it, or null when no part is on that
     * floor.
     */
    public RoutePart getNearestRoutePart(BRTLocalPoint point) {
        if (point == null) {
            return null;
        }
        Coordinate coordinate = new Coordinate(point.getX(), point.getY());
        RoutePart nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (RoutePart part : routeParts) {
            // A part on another floor is skipped even when it passes directly over the point in x
            // and y.
            if (part.getMapInfo().getFloorIndex() != point.getFloor()) {
                continue;
            }
            double distance = distance(part, coordinate);
            // Strict less-than keeps the first of two equally near parts, so a tie goes to the
            // part earlier in walking order.
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = part;
            }
        }
        return nearest;
    }

    /**
     * The point of the route nearest to the given one on its floor, or null.
     */
    public BRTLocalPoint getNearestPointOnRoute(BRTLocalPoint point) {
        RoutePart part = getNearestRoutePart(point);
        if (part == null) {
            return null;
        }
        LengthIndexedLine line = new LengthIndexedLine(part.getRoute());
        // project gives the length index of the closest place on the line and extractPoint turns
        // that index back into a coordinate; the result takes the query's floor, which is the
        // part's floor by the filter above.
        Coordinate nearest = line.extractPoint(line.project(new Coordinate(point.getX(), point.getY())));
        return new BRTLocalPoint(nearest.x, nearest.y, point.getFloor());
    }

    /**
     * True when the route has no part on the point's floor or passes farther from it than the
     * threshold.
     */
    public boolean isDeviatingFromRoute(BRTLocalPoint point, double threshold) {
        RoutePart part = getNearestRoutePart(point);
        // A null part counts as deviating, and the short-circuit keeps distance from being called
        // with it; a null point also ends here as true, because getNearestRoutePart returns null
        // for it.
        return part == null || distance(part, new Coordinate(point.getX(), point.getY())) > threshold;
    }

    /**
     * The length still to walk from the point's place on the route to its end; the whole length
     * when the point's floor has no part.
     */
    public double distanceToRouteEnd(BRTLocalPoint point) {
        RoutePart part = getNearestRoutePart(point);
        double distance = 0;
        // With no matching part, counting starts at once and every part's full length is summed;
        // parts before the matched part add nothing.
        boolean after = part == null;
        for (RoutePart routePart : routeParts) {
            if (routePart == part) {
                LengthIndexedLine line = new LengthIndexedLine(routePart.getRoute());
                // Remaining length on the matched part is its end index minus the projected index:
                // a 40 m part with the point projecting 15 m along it adds 25 m, and each later
                // part then adds its whole length.
                distance += line.getEndIndex() - line.project(new Coordinate(point.getX(), point.getY()));
                after = true;
            } else if (after) {
                distance += routePart.getRoute().getLength();
            }
        }
        return distance;
    }

    private static double distance(RoutePart part, Coordinate coordinate) {
        // Shortest planar distance from the line to the coordinate, turned into a point by the
        // line's own GeometryFactory so both geometries come from the same factory.
        return part.getRoute().distance(part.getRoute().getFactory().createPoint(coordinate));
    }
}
