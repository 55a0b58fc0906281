package com.zalvania.mapsdk.entity;

import android.util.Log;

import com.zalvania.mapsdk.utils.StringUtil;
import com.zalvania.mapsdk.utils.database.encryption.TYBase64Encoding;
import com.zalvania.mapsdk.utils.database.encryption.TYGZipUtils;

import java.io.Serializable;

/**
 * One edge of the route network, from headNode to endNode. Both flags exist twice, as an Integer
 * (virtual, oneWay) and as a Boolean (resultVirtual, resultOneWay). The getters for each form fall
 * back to the other form when their own field is null.
 */
public class RouteLink implements Serializable{

	 private static final long serialVersionUID = 7565951807660060943L;
    public  static final String TAG = "RouteLink";

	 private Integer id; // 自增ID
     
     private Integer linkId; // 边ID
      
     private Integer headNode; // 头部点ID
     
     private Integer endNode; // 尾部点ID
     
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

     /**
      * These Boolean fields are independent of the Integer ones, and setting one does not update
      * the other. When both are set, each getter returns its own field even if the two disagree.
      */
     private Boolean resultVirtual; // 类型：1代表虚拟路网，0代表真实路径
     private Boolean resultOneWay; // 路网顺逆向：1代表单行线，0代表双行线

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

        // While bytes are present, geom is rebuilt on every call (gzip, then Base64) and replaces
        // any value given to setGeom.
        if (geometry != null) {
            try {
                geom = TYBase64Encoding.encodeBytes(TYGZipUtils.compress(geometry));
            } catch (Exception e) {
                Log.e(TAG, " geometry [BYTE -> STRING ] error. ", e);
                // A failure leaves this non-null placeholder text in geom, not null.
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
            // There is no placeholder in the format string, so the result is always
            // "map_route_link" when isOperTable is true. RouteLinkV3 returns the same name, and a
            // value given to setTableName is not read here.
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
    * 边ID
    * @return link_id, 边ID
    */
    public Integer getLinkId() {
        return linkId;
    }

    /**
     * @param linkId 边ID
    */
    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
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
    * 头部点ID
    * @return headNode, 头部点ID
    */
    public Integer getHeadNode() {
        return headNode;
    }

    /**
     * @param headNode 头部点ID
    */
    public void setHeadNode(Integer headNode) {
        this.headNode = headNode;
    }

    /**
    * 尾部点ID
    * @return endNode, 尾部点ID
    */
    public Integer getEndNode() {
        return endNode;
    }

    /**
     * @param endNode 尾部点ID
    */
    public void setEndNode(Integer endNode) {
        this.endNode = endNode;
    }


    /**
    * 类型：1代表虚拟路网，0代表真实路径
    * @return virtual, 类型：1代表虚拟路网，0代表真实路径
    */
    public Integer getVirtual() {
        // The Integer field takes priority. Otherwise the value comes from resultVirtual (true
        // gives 1, false gives 0), and null is returned only when both fields are null.
        if(virtual !=null){
            return virtual;
        }else if(resultVirtual ==null){
            return null;
        }else {
            return resultVirtual ? 1 : 0;
        }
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
        // Same priority as getVirtual: oneWay if set, otherwise resultOneWay mapped to 1 or 0,
        // otherwise null.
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
                // Base64 decode, then gunzip, the reverse of getGeom. The result is cached in
                // geometry. On failure, the previous value (null or empty) is returned.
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
        if(resultVirtual !=null){
            return resultVirtual;
        }else if(virtual==null || virtual==0){
            return false;
        }else return true;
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
