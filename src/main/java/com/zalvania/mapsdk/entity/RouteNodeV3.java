/*
 * Holds one route-network node record like RouteNode, but with a coordinate point and without a
 * separate nodeId. Geometry is kept as raw bytes in geometry and as a gzip-compressed Base64
 * string in geom. getGeom rebuilds the string from the bytes whenever bytes exist, and getGeometry
 * decodes the string only when the bytes are null or empty, so the bytes take precedence when both
 * are set. The virtual and resultVirtual flags are stored and returned independently, with no
 * conversion between them.
 */
package com.zalvania.mapsdk.entity;

import android.util.Log;

import com.zalvania.mapsdk.bean.ZalvaniaPointBean;
import com.zalvania.mapsdk.utils.StringUtil;
import com.zalvania.mapsdk.utils.database.encryption.TYBase64Encoding;
import com.zalvania.mapsdk.utils.database.encryption.TYGZipUtils;

import java.io.Serializable;

public class RouteNodeV3 implements Serializable {

    /**
     * Log tag for the geometry encoding error in getGeom.
     */
    public static final String TAG = RouteNodeV3.class.getSimpleName();

    /**
     * 节点ID
     */
    private Integer     id;

    /**
     * 合并id
     */
    private String    newNodeId;

    /**
     * 节点名称
     */
    private String  nodeName;

    /**
     * 节点类别id
     */
    private String  categoryId;

    /**
     * 所在楼层
     */
    private Integer     floor;

    /**
     * 层级
     */
    private Integer     level;

    /**
     * 是否换层
     */
    private Integer     isSwitching;

    /**
     * 换层ID
     */
    private Integer     switchingId;

    /**
     * 上下楼方向。
     */
    private Integer     direction;

    /**
     * 节点类型
     */
    private Integer     nodeType;

    /**
     * 开放状态
     */
    private Integer     open;

    /**
     * 开放时间
     */
    private String  openTime;

    /**
     * 所属空间id
     */
    private String  roomId;

    /**
     * Stored as given and never derived from resultVirtual, so the two flags can disagree and must
     * each be set separately.
     */
    private Integer     virtual;

    /**
     * Independent of virtual; isResultVirtual returns this field as it stands, including null when
     * it was never set.
     */
    private Boolean resultVirtual;

    private Integer pageIndex;

    private Integer pageSize;

    /**
     * 建筑id
     */
    private String  buildingId;

    /**
     * 路网信息经gzip压缩后的base64编码字符串。
     */
    private String  geom;

    /**
     * 路网信息原始字节，与geom相互转换。
     */
    private byte[]  geometry;

    /**
     * 是否是运营表实体结果。
     */
    private Boolean isOperTable;

    /**
     * 对应路网节点实体在运营库中表名。
     */
    private String tableName;

    /** 坐标点 **/
    private ZalvaniaPointBean point;


    public ZalvaniaPointBean getPoint() {
        return point;
    }

    public void setPoint(ZalvaniaPointBean point) {
        this.point = point;
    }

    public String getNewNodeId() { return newNodeId; }

    public void setNewNodeId(String newNodeId) { this.newNodeId = newNodeId; }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getFloor() {
        return floor;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public Integer getLevel() { return level; }

    public void setLevel(Integer level) { this.level = level; }

    public Integer getIsSwitching() {
        return isSwitching;
    }

    public void setIsSwitching(Integer isSwitching) {
        this.isSwitching = isSwitching;
    }

    public Integer getSwitchingId() {
        return switchingId;
    }

    public void setSwitchingId(Integer switchingId) {
        this.switchingId = switchingId;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public Integer getNodeType() {
        return nodeType;
    }

    public void setNodeType(Integer nodeType) {
        this.nodeType = nodeType;
    }

    public Integer getOpen() {
        return open;
    }

    public void setOpen(Integer open) {
        this.open = open;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getGeom() {
        // Re-encodes on every call while geometry is non-null, overwriting any geom set through
        // setGeom; a zero-length array is encoded too.
        if(geometry != null) {
            try {
                geom = TYBase64Encoding.encodeBytes(TYGZipUtils.compress(geometry));
            } catch (Exception e) {
                Log.e(TAG, "geometry [BYTE -> STRING ] error!", e);
                // A failure leaves a fixed error text in geom instead of the previous value, so
                // the returned string is not valid Base64.
                geom = "数据异常！";
            }
        }
        return geom;
    }

    public void setGeom(String geom) {
        this.geom = geom;
    }

    public Boolean getIsOperTable() {
        return isOperTable;
    }

    public void setIsOperTable(Boolean operTable) {
        isOperTable = operTable;
    }

    public String getTableName() {
        // Only a TRUE isOperTable yields the fixed table name map_route_node; null or FALSE yields
        // null.
        if(isOperTable != null && isOperTable) {
            return String.format("map_route_node", buildingId);
        } else {
            return null;
        }
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) { this.id = id; }

    /**
     * Returns the raw field, so a node that only had resultVirtual set reports null here.
     */
    public Integer getVirtual() {
        return virtual;
    }

    public void setVirtual(Integer virtual) { this.virtual = virtual; }

    public byte[] getGeometry() {
        // A zero-length array is treated as missing, so it is replaced by the decoded geom
        // whenever geom is present.
        if(geometry == null || geometry.length <=0){
            if(!StringUtil.isNull(geom)){
                try {
                    // Inverse of getGeom: Base64-decode, then gunzip; the result is cached in
                    // geometry so later calls skip decoding.
                    this.geometry = TYGZipUtils.decompress(TYBase64Encoding.decodeString(geom));
                } catch (Exception e) {
                    // Errors are only printed, and the previous null or empty geometry is
                    // returned.
                    e.printStackTrace();
                }
            }
        }
        return geometry;
    }

    public void setGeometry(byte[] geometry) { this.geometry = geometry; }

    /**
     * Can return null; unlike RouteNode, this never falls back to virtual.
     */
    public Boolean isResultVirtual() {
        return resultVirtual;
    }

    public void setResultVirtual(Boolean resultVirtual) {
        this.resultVirtual = resultVirtual;
    }

}
