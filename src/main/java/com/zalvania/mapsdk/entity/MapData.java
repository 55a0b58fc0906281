package com.zalvania.mapsdk.entity;

import android.util.Log;

import com.zalvania.mapsdk.utils.StringUtil;
import com.zalvania.mapsdk.utils.database.encryption.TYBase64Encoding;
import com.zalvania.mapsdk.utils.database.encryption.TYEncryption;
import com.zalvania.mapsdk.utils.database.encryption.TYGZipUtils;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKBReader;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 地图绘制的几何图形对象。（按楼层）
 */
public class MapData implements Serializable{

    private static final long serialVersionUID = 8674128169700810357L;
    public  static final String TAG = "MapData";

    /**
     * Values stored in the layer field. The field is an Integer, so a record can also carry no
     * layer at all (null).
     */
    public static int LAYER_FLOOR    = 1;
    public static int LAYER_ROOM     = 2;
    public static int LAYER_ASSET    = 3;
    public static int LAYER_FACILITY = 4;
    public static int LAYER_LABEL    = 5;
    public static int LAYER_SHADE    = 6; // 地图背景

    /**
     * One WKBReader instance is shared by every MapData and is used for all parsing in
     * readGeometry.
     */
    public static WKBReader reader = new WKBReader();

    private Integer id; // 自增ID
    
    private String objectId;  // 逻辑ID，自定义编码
    
    private String geoId;     // 几何图形ID，一一映射关系　ZalvaniaCell
    
    private String poiId;     // 兴趣点ID,Point of interest, 自定义，(小区名称或其他穿透数据ID) // JSON {"小区名称" : "HF0102-A2F"}
    
    private String floorId;  // 楼层ID {"楼层主键" : "E12房间主键"}
    
    private String buildingId; // 建筑ID
    
    private String categoryId; // 类型索引ID

	private String name;       // 名称
    
    private Integer symbolId;  // 图标样式ID,如图标URL地址,居住区等标注性图标(注:可能和categoryId有相同的情况)

    private Integer floorNumber;  // 楼层编码
    
    private String floorName;  // 楼层名称
    
    private Double shapeLength; // 长度 {"行驶距离 唯一标识" : 30.1} {只有点有这样的属性，某些点表示楼层也可能是唯一的}
    
    private Double shapeArea; // 面积   {"厅室ID 唯一标识" : 10.0}
    
    private String geom;       // 坐标点的byte信息
    
    private byte[] geometry;   // 坐标点的byte信息
    
    private Geometry geometryData;  // 坐标点数据
    
    private String geometryType;    // 坐标点类型(POINT/LINESTRING/POLYGON)
    
    private Double labelX; // 标签点坐标X
    
    private Double labelY; // 标签点坐标Y
    
    private Integer layer;   // 图层 (1=楼层 2=房间 3=门 4=附属设施 5=标签点 6=阴影[地图背景])
    
    private Integer levelMax; // 显示的放大倍数和级别
    
    private Integer levelMin; // 显示的缩小距离和级别
    
    private String retrieval; // 地图检索框的内容

    private String color;     // 数据库颜色值，前台解析在用
    
	private Integer extrusion; // 是否3D/挤压
    
    private Double extrusionBase; // 3D底 {0}
    
    private Double extrusionHeight; // 3D高 {15.5}
    
    private Double extrusionOpacity; // 3D不透明度  数据范围：0~1，值越大越不透明{1}
    
    private String englishName;   // 英文名称 (业务: 附属设施命令标签)
    
    private String roomNum;  // 房间号
    
    
    private String tableName;   // 数据库表名
    private Boolean isOperTable;

    private  List<MapData> mapdatas; // 地图点位信息

	private Map<String, Object> mapPoint; // 点位信息-对应后台MAP几何对象

    private Integer pageIndex; // 页码
	private Integer pageSize;  // 分页大小

	private Integer isFirst;  // 是否首次定位[1:首次,0:非首次]

    public MapData() {
    }

    public MapData(String poiId, String floorId, String categoryId, String name, Integer floorNumber, String floorName, Double labelX, Double labelY, Integer layer) {
        this.poiId = poiId;
        this.floorId = floorId;
        this.categoryId = categoryId;
        this.name = name;
        this.floorNumber = floorNumber;
        this.floorName = floorName;
        this.labelX = labelX;
        this.labelY = labelY;
        this.layer = layer;
    }

	/**
     * @return roomNum,  房间号
     */
    public String getRoomNum() {
   		return roomNum;
	}

	/**
	 * @param roomNum 房间号
	 */
	public void setRoomNum(String roomNum) {
		this.roomNum = roomNum;
	}

	/**
     * @return english_name,  英文名称 (业务: 附属设施命令标签)
     */
    public String getEnglishName() {
   		return englishName;
	}

	/**
	 * @param englishName 　英文名称 (业务: 附属设施命令标签)
	 */
	public void setEnglishName(String englishName) {
		this.englishName = englishName;
	}

	/**
     * @return extrusion,  是否3D/挤压
     */
    public Integer getExtrusion() {
   		return extrusion;
	}

	/**
	 * @param extrusion 是否3D/挤压
	 */
	public void setExtrusion(Integer extrusion) {
		this.extrusion = extrusion;
	}

	/**
     * @return extrusion_base,  3D底 {0}
     */
    public Double getExtrusionBase() {
   		return extrusionBase;
	}

	/**
	 * @param extrusionBase 　3D底 {0}
	 */
	public void setExtrusionBase(Double extrusionBase) {
		this.extrusionBase = extrusionBase;
	}

	/**
     * @return extrusion_height,  3D高 {15.5}
     */
    public Double getExtrusionHeight() {
   		return extrusionHeight;
	}

	/**
	 * @param extrusionHeight 　3D高 {15.5}
	 */
	public void setExtrusionHeight(Double extrusionHeight) {
		this.extrusionHeight = extrusionHeight;
	}

	/**
     * @return extrusion_opacity,   3D不透明度   数据范围：0~1，值越大越不透明{1}
     */
    public Double getExtrusionOpacity() {
   		return extrusionOpacity;
	}

	/**
	 * @param extrusionOpacity 　3D不透明度   数据范围：0~1，值越大越不透明{1}
	 */
	public void setExtrusionOpacity(Double extrusionOpacity) {
		this.extrusionOpacity = extrusionOpacity;
	}

	/**
     * @return retrieval, 地图检索框的内容
     */
    public String getRetrieval() {
   		return retrieval;
	}

	/**
	 * @param retrieval 地图检索框的内容
	 */
	public void setRetrieval(String retrieval) {
		this.retrieval = retrieval;
	}

	/**
     * @return color,  数据库颜色值
     */
    public String getColor() {
   		return color;
	}

	/**
	 * @param color 数据库颜色值
	 */
	public void setColor(String color) {
		this.color = color;
	}

    public Map<String, Object> getMapPoint() {
        return mapPoint;
    }

    public void setMapPoint(Map<String, Object> mapPoint) {
        this.mapPoint = mapPoint;
    }

    /**
     * @return isFirst,  [1:首次,0:非首次]
     */
    public Integer getIsFirst() {
   		// A missing value reads as 0 (non-first), so callers can unbox the result without a null
   		// check.
   		if(isFirst == null){
   			return 0;
		}
   			
		return isFirst;
	}

	/**
	 * @param isFirst [1:首次,0:非首次]
	 */
	public void setIsFirst(Integer isFirst) {
		this.isFirst = isFirst;
	}

    /**
     * @return pageIndex, 页码
     */
    public Integer getPageIndex() {
        return pageIndex;
    }
    /**
     * @param pageIndex 页码
     */
    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    
    /**
     * @return pageSize, 分页大小
     */
    public Integer getPageSize() {
        return pageSize;
    }
    /**
     * @param pageSize 分页大小
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }


    /**
     * Parses on the first call and keeps the result, so later calls return the cached Geometry
     * without reading the bytes again, even after setGeometry replaces them. If no bytes are set
     * or parsing fails, this returns null and tries again on the next call.
     */
    public Geometry initGeometryData(){
        if (geometryData ==null){
            readGeometry();
        }
        return geometryData;
    }

    /**
     * Uses the same path as initGeometryData. Either call fills both geometryData and
     * geometryType, so the other call then returns without parsing.
     */
    public String initGeometryType() {
        if (geometryType==null){
            readGeometry();
        }
        return geometryType;
    }

    /**
     * Reads the geometry field directly, not getGeometry(). A record that holds only the Base64
     * geom string yields nothing here until getGeometry() has decoded it into the field.
     */
    private void readGeometry() {
        if (geometry !=null){
            try {
                // The stored array is first passed through TYEncryption.encryptBytes, and the WKB
                // reader parses that result, not the stored array itself.
                geometryData = reader.read(TYEncryption.encryptBytes(geometry));
                geometryType = geometryData.getGeometryType();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public List<MapData> getMapdatas() {
        return mapdatas;
    }

    public void setMapdatas(List<MapData> mapdatas) {
        this.mapdatas = mapdatas;
    }

    /**
     * @return geom, 坐标点的byte信息
     */
    public String getGeom() {
        // While bytes are present, the string is rebuilt on every call (gzip first, then Base64)
        // and overwrites anything stored by setGeom. A value from setGeom is returned only while
        // geometry is null.
        if (geometry != null) {
            try {
                geom = TYBase64Encoding.encodeBytes(TYGZipUtils.compress(geometry));
            } catch (Exception e) {
                Log.e(TAG, "geometry [BYTE -> STRING ] error!", e);
                // On a compression or encoding error, geom is set to this placeholder text, not
                // null. Callers that test only for null or empty will treat it as data.
                geom = "数据异常！";
            }
        }
        return geom;
   	}

    /**
     * @param geom 坐标点的byte信息
     */
    public void setGeom(String geom) {
        this.geom = geom;
    }


    /**
     * @return getIsOperTable, 是否操作数据库 表设置
    */
    public Boolean getIsOperTable() {
        return isOperTable;
    }

    /**
     * @param isOperTable 是否操作数据库 表设置
    */
    public void setIsOperTable(Boolean isOperTable) {
        this.isOperTable = isOperTable;
    }



    /**
    * 表名
    * @return 表名，未设置操作数据库时为 null
    */
    public String getTableName() {
        if (isOperTable != null && isOperTable) {
            // The format string has no placeholder, so buildingId does not change the result. Any
            // record with isOperTable true gets "map_mapdata", and the tableName field is not
            // read.
            return String.format("map_mapdata", buildingId);
        }
        return null;
    }

    /**
     * 自增ID
     * @return id, 自增ID
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id 自增ID
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 逻辑ID，自定义编码
     * @return object_id, 逻辑ID，自定义编码
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * @param objectId 逻辑ID，自定义编码
     */
    public void setObjectId(String objectId) {
        // String setters trim surrounding whitespace and keep null as null. Numeric setters store
        // the value as given.
        this.objectId = objectId == null ? null : objectId.trim();
    }

    /**
     * 几何图形ID，一一映射关系　ZalvaniaCell
     * @return geo_id, 几何图形ID，一一映射关系　ZalvaniaCell
     */
    public String getGeoId() {
        return geoId;
    }

    /**
     * @param geoId 几何图形ID，一一映射关系　ZalvaniaCell
     */
    public void setGeoId(String geoId) {
        this.geoId = geoId == null ? null : geoId.trim();
    }

    /**
     * 兴趣点ID,Point of interest, 自定义，(小区名称或其他穿透数据ID)
     * @return poi_id, 兴趣点ID,Point of interest, 自定义，(小区名称或其他穿透数据ID)
     */
    public String getPoiId() {
        return poiId;
    }

    /**
     * @param poiId 兴趣点ID,Point of interest, 自定义，(小区名称或其他穿透数据ID)
     */
    public void setPoiId(String poiId) {
        this.poiId = poiId == null ? null : poiId.trim();
    }

    /**
     * 楼层ID
     * @return floor_id, 楼层ID
     */
    public String getFloorId() {
        return floorId;
    }

    /**
     * @param floorId 楼层ID
     */
    public void setFloorId(String floorId) {
        this.floorId = floorId == null ? null : floorId.trim();
    }

    /**
     * 建筑ID
     * @return building_id, 建筑ID
     */
    public String getBuildingId() {
        return buildingId;
    }

    /**
     * @param buildingId 建筑ID
     */
    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId == null ? null : buildingId.trim();
    }

    /**
     * 类型索引ID（自定义）
     * @return categoryId, 类型索引ID
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * @param categoryId 类型索引ID（自定义）
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId == null ? null : categoryId.trim();
    }


    /**
     * 名称
     * @return name, 名称
     */
    public String getName() {
        return name;
    }

    /**
     * @param name 名称
     */
    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    /**
     * 图标样式ID，如图标URL地址，居住区等标注性图标(注:可能和categoryId有相同的情况)
     * @return symbol_id, 图标样式ID，如图标URL地址，居住区等标注性图标(注:可能和categoryId有相同的情况)
     */
    public Integer getSymbolId() {
        return symbolId;
    }

    /**
     * @param symbolId 图标样式ID，如图标URL地址，居住区等标注性图标(注:可能和categoryId有相同的情况)
     */
    public void setSymbolId(Integer symbolId) {
        this.symbolId = symbolId;
    }

    /**
     * 楼层编码
     * @return floorNumber, 楼层编码
     */
    public Integer getFloorNumber() {
        return floorNumber;
    }

    /**
     * @param floorNumber 楼层编码
     */
    public void setFloorNumber(Integer floorNumber) {
        this.floorNumber = floorNumber;
    }


    /**
     * 楼层名称
     * @return floorName, 楼层名称
     */
    public String getFloorName() {
        return floorName;
    }

    /**
     * @param floorName 楼层名称
     */
    public void setFloorName(String floorName) {
        this.floorName = floorName == null ? null : floorName.trim();
    }


    /**
     * 长度 {"行驶距离 唯一标识" : 30.1} {只有点有这样的属性，某些点表示楼层也可能是唯一的}
     * @return shape_length, 长度
     */
    public Double getShapeLength() {
        return shapeLength;
    }

    /**
     * @param shapeLength 长度 {"行驶距离 唯一标识" : 30.1} {只有点有这样的属性，某些点表示楼层也可能是唯一的}
     */
    public void setShapeLength(Double shapeLength) {
        this.shapeLength = shapeLength;
    }


    /**
     * 面积   {"厅室ID 唯一标识" : 10.0}
     * @return shape_area, 面积   {"厅室ID 唯一标识" : 10.0}
     */
    public Double getShapeArea() {
        return shapeArea;
    }

    /**
     * @param shapeArea 面积   {"厅室ID 唯一标识" : 10.0}
     */
    public void setShapeArea(Double shapeArea) {
        this.shapeArea = shapeArea;
    }


    /**
     * 标签点坐标X
     * @return label_x, 标签点坐标X
     */
    public Double getLabelX() {
        return labelX;
    }

    /**
     * @param labelX 标签点坐标X
     */
    public void setLabelX(Double labelX) {
        this.labelX = labelX;
    }

    /**
     * @return label_y,  标签点坐标Y
     */
    public Double getLabelY() {
        return labelY;
    }

    /**
     * @param labelY 标签点坐标Y
     */
    public void setLabelY(Double labelY) {
        this.labelY = labelY;
    }

    /**
     * 图层 (1=楼层 2=房间 3=门 4=附属设施 5=标签点 6=阴影[地图背景])
     * @return layer, 图层
     */
    public Integer getLayer() {
        return layer;
    }

    /**
     * @param layer 图层 (1=楼层 2=房间 3=门 4=附属设施 5=标签点 6=阴影[地图背景])
     */
    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    /**
     * 显示的放大距离
     * @return levelMax,  显示的放大级别
     */
	public Integer getLevelMax() {
		return levelMax;
	}
    /**
     * 显示的放大距离
     * @param levelMax  显示的放大级别
     */
	public void setLevelMax(Integer levelMax) {
		this.levelMax = levelMax;
	}

	/**
     * 显示的缩小距离
     * @return levelMin,  显示的缩小级别
     */
	public Integer getLevelMin() {
		return levelMin;
	}
    /**
     * 显示的缩小距离
     * @param levelMin  显示的缩小级别
     */
	public void setLevelMin(Integer levelMin) {
		this.levelMin = levelMin;
	}

    /**
     * @return geometry, 坐标点的byte信息
     */
    public byte[] getGeometry() {
        // An empty array counts as unset, just like null, so it is decoded again from geom.
        if(geometry!=null && geometry.length>0)
            return geometry;

        // If StringUtil.isNull reports geom as missing, the current geometry is returned
        // unchanged, null or empty.
        if(!StringUtil.isNull(geom)) {
            try {
                // Base64 decode, then gunzip: the reverse of getGeom. The result is cached in
                // geometry, so later calls skip decoding. On failure, geometry keeps its previous
                // value, and that value is returned.
                geometry = TYGZipUtils.decompress(TYBase64Encoding.decodeString(geom));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return geometry;
    }

    /**
     * @param geometry 坐标点的byte信息
     */
    public void setGeometry(byte[] geometry) {
        this.geometry = geometry;
    }

}
