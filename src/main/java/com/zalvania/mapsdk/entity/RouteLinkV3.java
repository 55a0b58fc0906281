package com.zalvania.mapsdk.entity;

import android.util.Log;

import com.zalvania.mapsdk.bean.ZalvaniaPointBean;
import com.zalvania.mapsdk.utils.StringUtil;
import com.zalvania.mapsdk.utils.database.encryption.TYBase64Encoding;
import com.zalvania.mapsdk.utils.database.encryption.TYGZipUtils;

import java.io.Serializable;
import java.util.List;

/**
 * An edge that holds node objects and a coordinate list instead of Integer node IDs. Unlike
 * RouteLink, only the one-way flag falls back between its Integer and Boolean forms; virtual and
 * resultVirtual are returned exactly as stored.
 */
public class RouteLinkV3 implements Serializable{

	 private static final long serialVersionUID = 7565951807660060943L;
    public  static final String TAG = "RouteLinkV3";

     private Integer id; // 自增ID

     private RouteNodeV3 headNode; // 头部点
     private RouteNodeV3 endNode;  // 尾部点
     /**
      * This list is filled only through setCoordinates. It is not derived from geometry or geom,
      * and they are not derived from it.
      */
     private List<ZalvaniaPointBean> coordinates; // 坐标点列表  {{经度,纬度},{经度,纬度}...}
     private Double length; // 路网边长度(可由SP提供算法)
     
     private String linkName; // 路径名称或描述
     
     private Integer virtual; // 类型：1代表虚拟路网，0代表真实路径
     
     private Integer oneWay; // 路网顺逆向：1代表单行线，0代表双行线
     
	 private String geom; // 路网点byte信息

	 private byte[] geometry; // 坐标点的byte信息
     
     private Integer pageIndex; // 页码
	 private Integer pageSize;  // 分页大小
	 private String buildingId;  // 建筑物ID
	 private Integer floor;  // 楼层
	 private Integer level;  // 放大倍数
	 private Integer reverse; // 是否可逆[1:可逆,0:不可逆]
	 private String roomId; // 关联房间(例: 1F0101)
	 private Integer open;  // 是否开放[1:开放,0:不开放]
	 private String openTime; // 开放时间(如果开放)
	 private Integer allowSnap;  // 是否可贴路[1:可贴路,0:不可贴]
	 private String linkType;     // 路径类型: 可用于区分楼梯路径等  (tri-lane: 直梯,tre-stair: 楼梯)

     private String newHeadNode; // 头部点ID
	 private String newEndNode; // 尾部点ID
     private String newLinkId; // 边ID

     private Boolean isOperTable;  // 是否操作数据库 表设置
     private String tableName;   // 数据库表名

     private Boolean resultVirtual; // 类型：1代表虚拟路网，0代表真实路径
     private Boolean resultOneWay; // 路网顺逆向：1代表单行线，0代表双行线

    public RouteNodeV3 getHeadNode() {
        return headNode;
    }

    public void setHeadNode(RouteNodeV3 headNode) {
        this.headNode = headNode;
    }

    public RouteNodeV3 getEndNode() {
        return endNode;
    }

    public void setEndNode(RouteNodeV3 endNode) {
        this.endNode = endNode;
    }

    public List<ZalvaniaPointBean> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<ZalvaniaPointBean> coordinates) {
        this.coordinates = coordinates;
    }

    public String getNewHeadNode() {
        return newHeadNode;
    }

    public void setNewHeadNode(String newHeadNode) {
        this.newHeadNode = newHeadNode;
    }

    public String getNewEndNode() {
        return newEndNode;
    }

    public void setNewEndNode(String newEndNode) {
        this.newEndNode = newEndNode;
    }

    public String getNewLinkId() {
        return newLinkId;
    }

    public void setNewLinkId(String newLinkId) {
        this.newLinkId = newLinkId;
    }

    /**
     * @return linkName, 路径名称或描述
    */
	public String getLinkName() {
		return linkName;
	}

	/**
     * @param linkName 路径名称或描述
    */
	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	/**
     * @return floor, 楼层
    */
	public Integer getFloor() {
		return floor;
	}

	/**
     * @param floor 楼层
    */
	public void setFloor(Integer floor) {
		this.floor = floor;
	}

	/**
     * @return level, 放大倍数
    */
	public Integer getLevel() {
		return level;
	}

	/**
     * @param level 放大倍数
    */
	public void setLevel(Integer level) {
		this.level = level;
	}

    /**
     * @return reverse, 是否可逆[1:可逆,0:不可逆]
    */
	public Integer getReverse() {
		return reverse;
	}
    /**
     * @param reverse  是否可逆[1:可逆,0:不可逆]
    */
	public void setReverse(Integer reverse) {
		this.reverse = reverse;
	}

    /**
     * @return roomId, 关联房间(例: 1F0101)
    */
	public String getRoomId() {
		return roomId;
	}

	/**
     * @param roomId 关联房间(例: 1F0101)
    */
	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	/**
     * @return open, 是否开放[1:开放,0:不开放]
    */
	public Integer getOpen() {
		return open;
	}

	/**
     * @param open 是否开放[1:开放,0:不开放]
    */
	public void setOpen(Integer open) {
		this.open = open;
	}

	/**
     * @return openTime, 开放时间(如果开放)
    */
	public String getOpenTime() {
		return openTime;
	}

	/**
     * @param openTime 开放时间(如果开放)
    */
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

    /**
     * @return allowSnap, 是否可贴路[1:可贴路,0:不可贴]
    */
	public Integer getAllowSnap() {
		return allowSnap;
	}

	/**
     * @param allowSnap 是否可贴路[1:可贴路,0:不可贴]
    */
	public void setAllowSnap(Integer allowSnap) {
		this.allowSnap = allowSnap;
	}

	/**
     * @return linkType, [tri-lane: 直梯 输出时有 tri-lane-java ]
    */
	public String getLinkType() {
		return linkType;
	}

	/**
     * @param linkType [tri-lane: 直梯 输出时有 tri-lane-java]
    */
	public void setLinkType(String linkType) {
		this.linkType = linkType;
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
     * 建筑物ID
     * @return buildingId, 建筑物ID
    */
	public String getBuildingId() {
		return buildingId;
	}
	/**
     * @param buildingId 建筑物ID
    */
	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}


    /**
     * @return geom, 坐标点的byte信息
     */
    public String getGeom() {
        // While bytes are present, geom is rebuilt on every call (gzip, then Base64), replacing
        // anything given to setGeom.
        if (geometry != null) {
            try {
                geom = TYBase64Encoding.encodeBytes(TYGZipUtils.compress(geometry));
            } catch (Exception e) {
                Log.e(TAG, "geometry [BYTE -> STRING ] error!", e);
                // A failure leaves this placeholder text in geom rather than null.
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
        if (isOperTable !=null && isOperTable) {
            // The format string has no placeholder, so buildingId does not change the result. Any
            // edge with isOperTable true gets "map_route_link", the same name RouteLink returns,
            // and the tableName field is not read.
            return String.format("map_route_link", buildingId);
        }
        return null;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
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
    * 路网边长度(可由SP提供算法)
    * @return length, 路网边长度(可由SP提供算法)
    */
    public Double getLength() {
        return length;
    }

    /**
     * @param length 路网边长度(可由SP提供算法)
    */
    public void setLength(Double length) {
        this.length = length;
    }



    /**
    * 类型：1代表虚拟路网，0代表真实路径
    * @return virtual, 类型：1代表虚拟路网，0代表真实路径
    */
    public Integer getVirtual() {
        // Has no fallback to resultVirtual, so this is null whenever only the Boolean form was
        // set.
        return virtual;
    }

    /**
     * @param virtual 类型：1代表虚拟路网，0代表真实路径
    */
    public void setVirtual(Integer virtual) {
        this.virtual = virtual;
    }




    /**
     * 路网顺逆向：1代表单行线，0代表双行线
     * @return one_way, 路网顺逆向：1代表单行线，0代表双行线
     */
    public Integer getOneWay() {
        // The Integer field takes priority. Otherwise resultOneWay is mapped to 1 or 0, and null
        // is returned only when both are null.
        if(oneWay !=null){
            return oneWay;
        }else if( resultOneWay ==null){
            return null;
        }else {
            return resultOneWay ? 1 : 0;
        }
    }

    /**
     * @param oneWay 路网顺逆向：1代表单行线，0代表双行线
     */
    public void setOneWay(Integer oneWay) {
        this.oneWay = oneWay;
    }



    /**
    * 坐标点的byte信息 摆设地图用
    * @return geometry, 坐标点的byte信息
    */
    public byte[] getGeometry() {
        // An empty array counts as unset, so it is decoded again from geom.
        if(geometry!=null && geometry.length>0)
            return geometry;

        if(!StringUtil.isNull(geom))
            try {
                // Base64 decode, then gunzip. The result is cached in geometry. On failure, the
                // previous value (null or empty) is returned.
                geometry = TYGZipUtils.decompress(TYBase64Encoding.decodeString(geom));
            } catch (Exception e) {
                e.printStackTrace();
            }

        return geometry;
    }

    /**
     * @param geometry 坐标点的byte信息 摆设地图用
    */
    public void setGeometry(byte[] geometry) {
        this.geometry = geometry;
    }


    public Boolean isResultVirtual() {
        // Can return null, since there is no fallback to the Integer virtual field.
        return resultVirtual;
    }

    public void setResultVirtual(Boolean resultVirtual) {
        this.resultVirtual = resultVirtual;
    }


    public Boolean isResultOneWay() {
        if(resultOneWay !=null){
            return resultOneWay;
        }else if(oneWay==null || oneWay==0){
            return false;
        }else return true;
    }

    public void setResultOneWay(Boolean resultOneWay) {
        this.resultOneWay = resultOneWay;
    }
}
