/*
 * Tracks the closest or farthest pair of coordinates seen so far, together with their distance.
 * The isNull flag makes the first setMinimum or setMaximum after construction or initialize()
 * accept its pair unconditionally; later calls replace the pair only when its distance is strictly
 * better. Points are copied into two owned Coordinate objects, so later changes to the caller's
 * coordinates have no effect.
 */
package com.zalvania.mapsdk.jts.algorithm.distance;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.io.WKTWriter;

/**
 * Contains a pair of points and the distance between them.
 * Provides methods to update with a new point pair with 
 * either maximum or minimum distance.
 */
public class PointPairDistance 
{
  private boolean isNull = true;
  private double distance = Double.NaN;
  private Coordinate[] pt = { new Coordinate(), new Coordinate() };
  
  public PointPairDistance() {}
  
  public void initialize() {
    // Only clears the flag; the old points and distance stay readable until the next set call
    // overwrites them.
    isNull = true;
  }
  
  public void initialize(Coordinate p0, Coordinate p1) {
    pt[0].setCoordinate(p0);
    pt[1].setCoordinate(p1);
    distance = p0.distance(p1);
    isNull = false;
  }
  
  private void initialize(Coordinate p0, Coordinate p1, double distance) {
    pt[0].setCoordinate(p0);
    pt[1].setCoordinate(p1);
    this.distance = distance;
    isNull = false;
  }
    
  /**
   * 获取两点之间的距离
   */
  public double getDistance() { return distance; }
  
  /**
   * 获取两点坐标
   */
  public Coordinate[] getCoordinates() { return pt; }
  
  public Coordinate getCoordinate(int i) { return pt[i]; }
  
  /**
   * 若距离更大则更新点对
   */
  public boolean setMaximum(PointPairDistance ptDist)
  {
    // Recomputes the distance from ptDist's two points instead of reading its stored distance.
    return setMaximum(ptDist.pt[0], ptDist.pt[1]);
  }
  
  public boolean setMaximum(Coordinate p0, Coordinate p1)
  {
    if (isNull) {
      initialize(p0, p1);
      return true;
    }
    // The strict comparison keeps the earlier pair on ties: with 5.0 stored, a new pair at 5.0
    // returns false.
    double dist = p0.distance(p1);
    if (dist > distance) {
      initialize(p0, p1, dist);
      return true;
    }
    return false;
  }

  /**
   * 若距离更小则更新点对
   */
  public boolean setMinimum(PointPairDistance ptDist)
  {
    return setMinimum(ptDist.pt[0], ptDist.pt[1]);
  }
  
  public boolean setMinimum(Coordinate p0, Coordinate p1)
  {
    if (isNull) {
      initialize(p0, p1);
      return true;
    }
    double dist = p0.distance(p1);
    if (dist < distance) {
      initialize(p0, p1, dist);
      return true;
    }
    return false;
  }
  
  public String toString()
  {
    return WKTWriter.toLineString(pt[0], pt[1]);
  }
}
