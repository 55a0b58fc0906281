/*
 * Holds one route-network node record (floor, floor-switching data, type, opening state, owning
 * room and building) and keeps its geometry in two linked forms: raw bytes in geometry and a
 * gzip-compressed Base64 string in geom. getGeom rebuilds the string from the bytes whenever bytes
 * exist. getGeometry fills the bytes from the string only when they are null or empty, so the
 * bytes win when both are set. The integer virtual flag and the Boolean resultVirtual flag each
 * fall back to the other when unset, and getTableName depends only on isOperTable.
 */
package com.zalvania.mapsdk.entity;

import android.util.Log;

import com.zalvania.mapsdk.utils.StringUtil;
import com.zalvania.mapsdk.utils.database.encryption.TYBase64Encoding;
import com.zalvania.mapsdk.utils.database.encryption.TYGZipUtils;

import java.io.Serializable;

public class RouteNode implements Serializable {

    /**
     * Explicit serialization version; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 5703483329471956862L;

    /**
     * Log tag used when encoding the geometry bytes fails in getGeom.
     */
    public static final String TAG = RouteNode.class.getSimpleName();

    /**
     * 节点ID
     */
    private Integer     id;

    /**
     * 节点ID
     */
    private Integer     nodeId;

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
     * 虚拟节点标识
     */
    private Integer     virtual;

    /**
     * 虚拟节点标识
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
        // Runs on every call while geometry is non-null, recompressing the bytes and overwriting
        // any geom value set through setGeom; a zero-length array also takes this path and is
        // encoded rather than skipped.
        if(geometry != null) {
            try {
                geom = TYBase64Encoding.encodeBytes(TYGZipUtils.compress(geometry));
            } catch (Exception e) {
                Log.e(TAG, " geometry [BYTE -> STRING ] error. ", e);
                // On failure geom is replaced by a fixed error text instead of keeping its
                // previous value, so the returned string is not valid Base64 and cannot be decoded
                // back into bytes.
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
        // Null-safe check on the Boolean: an unset or FALSE isOperTable yields null, and only TRUE
        // yields the fixed table name map_route_node.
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

    public Integer getNodeId() {
        return nodeId;
    }

    public void setNodeId(Integer nodeId) {
        this.nodeId = nodeId;
    }

    /**
     * 未设置virtual时由resultVirtual换算（true为1，false为0）。
     */
    public Integer getVirtual() {
        // Unlike isResultVirtual, this can return null: virtual null with resultVirtual FALSE
        // gives 0, but both null gives null.
        if(virtual != null) {
            return virtual;
        } else if(resultVirtual == null) {
            return null;
        } else {
            return resultVirtual ? 1 : 0;
        }
    }

    public void setVirtual(Integer virtual) { this.virtual = virtual; }

    public byte[] getGeometry() {
        // Decoding is attempted only when no usable bytes are held; a zero-length array counts as
        // missing, so an empty geometry is replaced by the decoded geom.
        if(geometry == null || geometry.length <=0){
            if(!StringUtil.isNull(geom)){
                try {
                    // Reverses getGeom by Base64-decoding first and then gunzipping, and caches
                    // the result so later calls skip decoding.
                    this.geometry = TYGZipUtils.decompress(TYBase64Encoding.decodeString(geom));
                } catch (Exception e) {
                    // A decode failure is only printed; geometry keeps its previous null or empty
                    // value, and that is what gets returned.
                    e.printStackTrace();
                }
            }
        }
        return geometry;
    }

    public void setGeometry(byte[] geometry) { this.geometry = geometry; }

    /**
     * 未设置resultVirtual时由virtual换算（非0为true）。
     */
    public Boolean isResultVirtual() {
        if(resultVirtual != null) {
            return resultVirtual;
        } else {
            // Never returns null: virtual null or 0 gives false, and any other value, such as 1 or
            // 2, gives true.
            return virtual != null && virtual != 0 ? true : false;
        }
    }

    public void setResultVirtual(Boolean resultVirtual) {
        this.resultVirtual = resultVirtual;
    }

}
